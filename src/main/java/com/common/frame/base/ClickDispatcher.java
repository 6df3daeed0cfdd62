/*
 * Routes View clicks to one of three static handlers chosen by kind, casting the stored target to
 * that handler's type. Target and kind must therefore be chosen together.
 */
package com.common.frame.base;

import android.view.View;

import com.talrivel.magicsound.ui.dialog.PermissionDialog;
import com.talrivel.magicsound.ui.my.AboutUsActivity;

/**
 * Forwards a click to the handler chosen by {@code kind}.
 */
public final class ClickDispatcher implements View.OnClickListener {
  public final int kind;

  public final Object target;

  public ClickDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // 0 goes to BaseActivity and 1 to PermissionDialog. Every other value, negatives included,
    // goes to AboutUsActivity.
    switch (this.kind) {
      case 0: {
        BaseActivity.onViewClicked((BaseActivity) this.target, view);
        break;
      }
      case 1: {
        PermissionDialog.onCancelClicked$lambda$0((PermissionDialog) this.target, view);
        break;
      }
      default: {
        AboutUsActivity.onUserAgreementClick((AboutUsActivity) this.target, view);
        break;
      }
    }
  }
}
