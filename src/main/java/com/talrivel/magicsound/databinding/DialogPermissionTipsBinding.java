/*
 * Holds typed references to the four text views of a permission-tips dialog layout. A subclass
 * constructor hands them in once, and afterwards they are final, so callers reach each view
 * directly.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPermissionTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTips;

  public DialogPermissionTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft,
      TextView btnRight,
      TextView tvContent,
      TextView tvTips) {
    // The parent constructor takes the binding component, root view and observed-field count
    // before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
  }
}
