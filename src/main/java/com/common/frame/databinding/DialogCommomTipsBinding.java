package com.common.frame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding that exposes four TextViews; each field is final and assigned once in the
 * constructor, so the references never change.
 */
public abstract class DialogCommomTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public DialogCommomTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.message = message;
    this.title = title;
  }
}
