/*
 * Binds item_image: mapBindings puts the root ConstraintLayout at slot 0 and ivImage at slot 1.
 * The constructor passes ivImage up as imageView and clears the root tag. Lacking variables, the
 * binding's flag methods only track a pending rebind.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;

public class ItemImageBindingImpl extends ItemImageBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivImage, 1);
  }

  public ItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // ivImage in slot 1 becomes imageView, and a root other than ConstraintLayout fails on the
    // cast below.
    super(bindingComponent, root, (ImageView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers the binding on the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets the single flag bit and schedules a rebind.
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
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only clears the flags, as nothing is bound.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
