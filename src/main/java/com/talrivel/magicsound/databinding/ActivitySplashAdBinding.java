/*
 * Abstract binding for the splash screen that keeps one FrameLayout: the constructor's adContainer
 * argument is stored as splashContainer, and zero observed fields are reported to the base class.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout splashContainer;

  public ActivitySplashAdBinding(Object _bindingComponent, View _root,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, 0);
    this.splashContainer = adContainer;
  }
}
