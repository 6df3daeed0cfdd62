/*
 * Base binding holding seven TextViews from its layout. Four are named as actions (ivDelete,
 * ivRename, btnPlay, ivShare) and three as labels (tvDuration, tvName, tvType). Each is final and
 * assigned once from the constructor argument of the same name.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImportFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final TextView ivRename;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final TextView ivShare;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * Arguments arrive already cast, and callers must pass them in exactly this order.
   */
  public ItemImportFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivDelete,
      TextView ivRename,
      TextView btnPlay,
      TextView ivShare,
      TextView tvDuration,
      TextView tvName,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivRename = ivRename;
    this.btnPlay = btnPlay;
    this.ivShare = ivShare;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvType = tvType;
  }
}
