/*
 * Abstract binding for the usage-help screen that stores one SurfaceView as videoView; the
 * constructor reports zero observed fields to the base class.
 */
package com.talrivel.magicsound.databinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUsingHelpBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView videoView;

  public ActivityUsingHelpBinding(Object _bindingComponent, View _root,
      SurfaceView surfaceView) {
    super(_bindingComponent, _root, 0);
    this.videoView = surfaceView;
  }
}
