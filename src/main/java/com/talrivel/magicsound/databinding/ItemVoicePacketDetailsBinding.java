/*
 * Holds final references to the six views of the voice packet details row, so callers reach each
 * button, text and the tool layout without a lookup. The subclass passes every view into the
 * constructor once, and the fields are never reassigned afterwards.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVoicePacketDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCollect;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final LinearLayout layoutTool;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemVoicePacketDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCollect,
      TextView btnPlay,
      LinearLayout layoutTool,
      TextView tvPosition,
      TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollect = btnCollect;
    this.btnPlay = btnPlay;
    this.layoutTool = layoutTool;
    this.tvPosition = tvPosition;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
