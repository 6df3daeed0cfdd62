/*
 * Holds typed references to the agreement dialog's four text views: agree and disagree buttons,
 * tvContent and tvPrivateAgree. The subclass constructor fills them in after it finds them by id.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView disagreeButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrivateAgree;

  public DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeButton,
      TextView disagreeButton,
      TextView tvContent,
      TextView tvPrivateAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.disagreeButton = disagreeButton;
    this.tvContent = tvContent;
    this.tvPrivateAgree = tvPrivateAgree;
  }
}
