/*
 * Base binding for a layout with no views looked up by id, so it adds nothing beyond passing its
 * arguments to ViewDataBinding.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVoiceItemBinding extends ViewDataBinding {
  public FragmentVoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
