/*
 * Holds the cancel and confirm text views and the name edit field of a rename layout. All three
 * are assigned once, in parameter order, by a subclass constructor.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRenameBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final EditText etName;

  public FragmentRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelView,
      TextView confirmView,
      EditText etName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.etName = etName;
  }
}
