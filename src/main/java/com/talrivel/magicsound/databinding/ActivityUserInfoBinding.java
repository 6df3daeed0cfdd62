/*
 * Abstract binding for the user-info screen that keeps the avatar image, the name and phone texts
 * and the logout text, plus a bindable click listener. Subclasses must implement setClickListener
 * so that a new listener reaches the views whose clicks it handles.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView logoutView;

  /**
   * Shared by the avatar and the logout view, and may be null; the subclass reads it fresh on each
   * click.
   */
  @Bindable
  public View.OnClickListener clickListener;

  public ActivityUserInfoBinding(Object _bindingComponent, View _root,
      ImageView avatarView, TextView nameView, TextView phoneView, TextView logoutView) {
    super(_bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.logoutView = logoutView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
