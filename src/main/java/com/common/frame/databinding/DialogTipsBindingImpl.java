/*
 * Binds dialog_tips, whose root is a RelativeLayout. mapBindings fills seven slots, root at 0 and
 * six views at 1 to 6. Four of those views go to DialogTipsBinding's fields. The other two are
 * only type-checked, and the flag methods track nothing but a pending rebind.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;

public class DialogTipsBindingImpl extends DialogTipsBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers used below: close 1, title 2, tv_content 3, ll 4, cancel 5, open 6.
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
    sViewsWithIds.put(R.id.ll, 4);
    sViewsWithIds.put(R.id.cancel, 5);
    sViewsWithIds.put(R.id.open, 6);
  }

  public DialogTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private DialogTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // cancel (5) becomes cancelView, close (1) closeLayout, open (6) openView and tv_content (3)
    // contentView.
    super(bindingComponent, root, (TextView) bindings[5], (RelativeLayout) bindings[1],
        (TextView) bindings[6], (TextView) bindings[3]);
    // These views are not kept, only their types are checked
    final LinearLayout root_ll = (LinearLayout) bindings[4];
    final TextView root_title = (TextView) bindings[2];
    ((RelativeLayout) bindings[0]).setTag(null);
    // Registers the binding on the root after the root's layout tag is cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Marks the binding dirty with its only flag bit and schedules a rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id without storing a value.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
