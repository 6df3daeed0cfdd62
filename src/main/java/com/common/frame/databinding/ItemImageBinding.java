/*
 * Abstract binding for item_image that keeps its single ImageView.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  public ItemImageBinding(Object _bindingComponent, View _root, ImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }
}
