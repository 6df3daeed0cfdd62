/*
 * Binds the activity_base layout, which has no variables or expressions. The public constructor
 * walks the view tree once with mapBindings into a 10-slot array. Slot 0 is the root, and slots 1
 * to 9 are the views listed in sViewsWithIds. The private constructor casts those slots, clears
 * the root tag and registers the binding on the root. After that, the flag methods only track
 * whether a rebind is pending, since executeBindings has nothing to write.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;
import com.common.frame.widget.MediumBoldTextView;
import com.common.frame.widget.StatusBarHeightView;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each number is the slot the private constructor reads. The size 10 given to mapBindings must
    // stay above the largest slot.
    sViewsWithIds.put(R.id.view_bg, 1);
    sViewsWithIds.put(R.id.layout_container, 2);
    sViewsWithIds.put(R.id.status_view, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.btn_back, 5);
    sViewsWithIds.put(R.id.iv_right, 6);
    sViewsWithIds.put(R.id.btn_right, 7);
    sViewsWithIds.put(R.id.view_line, 8);
    sViewsWithIds.put(R.id.layout_title, 9);
  }

  public ActivityBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A root that is not a ConstraintLayout, or any slot below of the wrong view type, throws
    // ClassCastException here.
    super(bindingComponent, root, (ConstraintLayout) bindings[0]);
    // The other views are not kept, only their types are checked
    final ImageView btnBack = (ImageView) bindings[5];
    final TextView btnRight = (TextView) bindings[7];
    final ImageView ivRight = (ImageView) bindings[6];
    final FrameLayout layoutContainer = (FrameLayout) bindings[2];
    final Group layoutTitle = (Group) bindings[9];
    final StatusBarHeightView statusView = (StatusBarHeightView) bindings[3];
    final MediumBoldTextView tvTitle = (MediumBoldTextView) bindings[4];
    final View viewBg = (View) bindings[1];
    final View viewLine = (View) bindings[8];
    // Clears the "layout/activity_base_0" tag that getDataBinder matched, now that the binding
    // exists.
    this.rootLayout.setTag(null);
    // Records this binding on the root view, so it can later be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag, and it marks the whole binding dirty. requestRebind then schedules
      // executeBindings.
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
    // Stores nothing and reports every id as handled.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all a rebind does here. hasPendingBindings stays false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
