/*
 * Abstract binding for the voice-packet detail screen that keeps a content LinearLayout, the
 * comment RecyclerView and a bindable VoicePacketBean. Subclasses implement setVoicePacket so that
 * a new packet refreshes the views.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.magicsound.bean.VoicePacketBean;

public abstract class ActivityVoicePacketDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView commentList;

  /**
   * Read on each rebind by the subclass and may be null.
   */
  @Bindable
  public VoicePacketBean voicePacket;

  public ActivityVoicePacketDetailBinding(Object _bindingComponent, View _root,
      LinearLayout contentLayout, RecyclerView commentList) {
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.commentList = commentList;
  }

  public abstract void setVoicePacket(@Nullable VoicePacketBean voicePacket);
}
