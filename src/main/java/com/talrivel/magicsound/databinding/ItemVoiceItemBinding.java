/*
 * Base binding for a layout with an ImageView named image and a TextView named tvTitle. Each is
 * stored in a final field that the constructor assigns from its argument.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvTitle;

  public ItemVoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvTitle = tvTitle;
  }
}
