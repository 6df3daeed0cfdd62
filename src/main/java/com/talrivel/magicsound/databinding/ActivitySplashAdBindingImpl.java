/*
 * Binds the splash layout: a ConstraintLayout root in slot 0 plus three children found by id, of
 * which only the container in slot 1 goes to the parent as splashContainer. Construction maps the
 * tree, clears the root's tag, registers the root and sets the single dirty flag. executeBindings
 * only clears that flag, since no variables exist.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrivel.magicsound.R;

public class ActivitySplashAdBindingImpl extends ActivitySplashAdBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 hold the views found by id, so mapBindings is asked for 4 slots. The name
        // text and logo image land in slots 2 and 3 but are kept in no field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splashContainer, 1);
        sViewsWithIds.put(R.id.tvSplashName, 2);
        sViewsWithIds.put(R.id.ivSplashLogo, 3);
    }

    public ActivitySplashAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivitySplashAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must match R.id.splashContainer in the table above, or the FrameLayout cast fails
        // or the wrong view is exposed.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
