/*
 * Binds the delete fragment's layout, which has no bound variables. The static table maps four
 * layout ids to slots in the array that mapBindings fills from the root view. The private
 * constructor passes those slots to the superclass, tags the root and calls invalidateAll to
 * schedule one rebind. setVariable, onFieldChange and executeBindings only report or clear state.
 * mDirtyFlags is the only shared state and is touched under the instance lock.
 */
package com.talrivel.magicsound.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrivel.magicsound.R;

public class FragmentDeleteBindingImpl extends FragmentDeleteBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot index and slot 0 is the root, so the array size passed to
        // mapBindings (5) is one more than the highest index (4).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.middleLayout, 1);
        sViewsWithIds.put(R.id.infoText, 2);
        sViewsWithIds.put(R.id.cancelText, 3);
        sViewsWithIds.put(R.id.confirmText, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns the views in an array indexed by this
        // table's slot numbers, with slot 0 holding the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched. Arguments follow the
        // superclass constructor's order, not slot order: slots 3, 4, 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and then setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value that stands
            // until the first executeBindings.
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
            // With nothing to bind, a pass only clears the flags, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
