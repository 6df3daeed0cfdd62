/*
 * Holds four text views of a delete screen layout as final fields assigned once in the
 * constructor. middleLayout is typed as a TextView, so callers can use only TextView methods on
 * it.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView middleLayout;

  public FragmentDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText,
      TextView secondText,
      TextView infoText,
      TextView middleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.infoText = infoText;
    this.middleLayout = middleLayout;
  }
}
