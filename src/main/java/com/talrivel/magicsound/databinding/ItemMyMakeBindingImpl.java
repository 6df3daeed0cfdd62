/*
 * Builds ItemMyMakeBinding from an eight-slot array: slot 0 is the ConstraintLayout root and slots
 * 1 to 7 are views found by id. The parent keeps btnPlay, tvDuration, tvName and tvType as fields.
 * No data variable is bound, so executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.talrivel.magicsound.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.talrivel.magicsound.R;

public class ItemMyMakeBindingImpl extends ItemMyMakeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_play, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
        sViewsWithIds.put(R.id.iv_rename, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvType, 6);
        sViewsWithIds.put(R.id.tvDuration, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemMyMakeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemMyMakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the parent's parameter order: iv_delete (2), iv_rename (3), iv_play (1), which
        // becomes btnPlay, iv_share (4), tvDuration (7), tvName (5) and tvType (6).
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag, since 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the flag under the lock that invalidateAll and executeBindings also use, so it
        // reports true from construction until the first pass clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
