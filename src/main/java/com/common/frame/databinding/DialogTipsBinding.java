/*
 * Abstract binding for dialog_tips that keeps the cancel, open and content TextViews and the
 * RelativeLayout used for closing. All four are set once by the constructor.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final TextView openView;

  @NonNull
  public final TextView contentView;

  public DialogTipsBinding(Object _bindingComponent, View _root, TextView cancelView,
      RelativeLayout closeLayout, TextView openView, TextView contentView) {
    // No observable fields, so the count passed up is 0.
    super(_bindingComponent, _root, 0);
    this.cancelView = cancelView;
    this.closeLayout = closeLayout;
    this.openView = openView;
    this.contentView = contentView;
  }
}
