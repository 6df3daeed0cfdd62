/*
 * Base binding for a layout that exposes no child views, only the root handed to the parent
 * constructor.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCallMeBinding extends ViewDataBinding {
  public FragmentCallMeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
