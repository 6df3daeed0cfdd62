/*
 * Abstract binding for the sound-record screen that holds only a FrameLayout; the constructor
 * stores the view it is given and reports zero observed fields to the base class.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySoundRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  public ActivitySoundRecordBinding(Object _bindingComponent, View _root,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
  }
}
