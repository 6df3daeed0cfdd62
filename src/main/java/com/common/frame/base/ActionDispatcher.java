/*
 * Adapts one target object to four callback interfaces. Each method casts target to the single
 * type it forwards to: a MyFragment for a, a MyCollectionFragment for b, a BaseDialogFragment for
 * window insets, and a BottomSheetDragHandleView for the accessibility command. An instance
 * therefore serves only the callback matching its target, and any other pairing fails with
 * ClassCastException when that callback fires.
 */
package com.common.frame.base;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.talrivel.magicsound.ui.collect.MyCollectionFragment;
import com.talrivel.magicsound.ui.my.MyFragment;

import j0.d_2;

public final class ActionDispatcher implements OnApplyWindowInsetsListener, AccessibilityViewCommand, j0.b_2, d_2 {
  /**
   * Kept as Object and cast on every call, so a wrong type surfaces only when a callback runs, not
   * at construction.
   */
  public final Object target;

  public ActionDispatcher(Object target) {
    this.target = target;
  }

  @Override
  public final void a(BaseQuickAdapter adapter, View view, int position) {
    MyFragment.handleItemClick((MyFragment) this.target, adapter, view, position);
  }

  @Override
  public final void b(BaseQuickAdapter adapter, View view, int position) {
    MyCollectionFragment.onItemChildClick((MyCollectionFragment) this.target, adapter, view, position);
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    return BaseDialogFragment.dialog$lambda$0((BaseDialogFragment) this.target, view, insets);
  }

  @Override
  public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
    return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, arguments);
  }
}
