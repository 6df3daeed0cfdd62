/*
 * Builds ItemSelectTimeBinding from a one-slot array whose only entry is the root view, which is
 * itself the timeText TextView. No variable is bound, so executeBindings just clears the flag that
 * invalidateAll set.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemSelectTimeBindingImpl extends ItemSelectTimeBinding {

    public ItemSelectTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given because the single slot, 0, is the root, which is found without an
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemSelectTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the root's layout tag, already read by mapBindings, before setRootTag links this
        // binding to the same view.
        this.timeText.setTag(null);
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
