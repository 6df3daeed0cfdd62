/*
 * Abstract binding for fragment_recycler_view that holds no view fields beyond the root.
 */
package com.common.frame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentRecyclerViewBinding extends ViewDataBinding {
  public FragmentRecyclerViewBinding(Object _bindingComponent, View _root
      ) {
    super(_bindingComponent, _root, 0);
  }
}
