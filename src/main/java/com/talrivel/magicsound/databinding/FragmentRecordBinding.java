/*
 * Abstract binding for the record screen. It holds six non-null views that the constructor
 * assigns, plus two @Bindable values: a Boolean recording state and a click listener, whose
 * setters subclasses must supply. getIsRecording returns the stored mIsRecording as it is.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jaygoo.widget.wlv.WaveLineView;

public abstract class FragmentRecordBinding extends ViewDataBinding {
  @Bindable
  public Boolean mIsRecording;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WaveLineView waveView;

  /**
   * Parameter order differs from field order, so subclasses must pass the left container, right
   * container, icon, title, time text and wave view in that order.
   */
  public FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftContainer, LinearLayout rightContainer, ImageView iconImage,
      TextView titleText, TextView timeText, WaveLineView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.timeText = timeText;
    this.waveView = waveView;
  }

  public abstract void setIsRecording(@Nullable Boolean isRecording);

  @Nullable
  public Boolean getIsRecording() {
    return mIsRecording;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Bindable
  public View.OnClickListener clickListener;
}
