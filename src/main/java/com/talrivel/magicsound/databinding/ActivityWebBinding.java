/*
 * Abstract binding for the web screen that keeps the root and container layouts, a ProgressBar,
 * the WebView and a plain View named error. The constructor stores each argument and reports zero
 * observed fields to the base class.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout webContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  public final View error;

  public ActivityWebBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, RelativeLayout webContainer, ProgressBar progressBar,
      WebView webView, View error) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.webContainer = webContainer;
    this.progressBar = progressBar;
    this.webView = webView;
    this.error = error;
  }
}
