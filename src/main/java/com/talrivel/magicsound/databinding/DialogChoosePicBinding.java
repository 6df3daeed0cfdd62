/*
 * Stores three text views of a picture-choosing dialog, firstText, secondText and thirdText, in
 * final fields. The constructor sets them from views the subclass has already resolved.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogChoosePicBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public DialogChoosePicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText,
      TextView secondText,
      TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
