/*
 * Binds a tips dialog layout's two buttons, close control, content and title text views to final
 * fields. A concrete subclass supplies the views and root through the constructor.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCommomTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public DialogCommomTipsBinding(Object _bindingComponent, View _root,
      TextView btnLeft, TextView btnRight, TextView ivClose, TextView tvContent, TextView tvTitle) {
    // The zero tells ViewDataBinding this binding has no observable local fields to watch.
    super(_bindingComponent, _root, 0);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
