/*
 * Holds references to an edit field and two text views of a word-sound dialog. The fields are
 * assigned once in the constructor, so a subclass must pass all three views in parameter order.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogWordSoundBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView firstImage;

  @NonNull
  public final TextView secondImage;

  public DialogWordSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent,
      TextView firstImage,
      TextView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }
}
