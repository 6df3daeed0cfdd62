/*
 * Abstract binding that exposes a title TextView, an icon ImageView and a label TextView. Each is
 * assigned once by the constructor and marked non-null.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNavigationBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  public ItemNavigationBinding(Object _bindingComponent, View _root, TextView titleView,
      ImageView iconView, TextView labelView) {
    // Zero observable fields, so this binding registers no field listeners.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.iconView = iconView;
    this.labelView = labelView;
  }
}
