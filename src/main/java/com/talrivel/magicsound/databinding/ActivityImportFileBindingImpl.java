/*
 * Binds a layout whose only named child is a RecyclerView; no variables or observable fields are
 * bound. The RecyclerView goes to the base class and the root LinearLayout is kept here. The
 * constructor maps the views, then invalidateAll sets a flag and requests a rebind.
 * executeBindings later only clears that flag, so hasPendingBindings turns false after the first
 * pass.
 */
package com.talrivel.magicsound.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.magicsound.R;

public class ActivityImportFileBindingImpl extends ActivityImportFileBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the RecyclerView's id to slot 1 of the array that mapBindings fills; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public long pendingFlags = -1L;
    public ActivityImportFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityImportFileBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root view carried; setRootTag below then stores this binding on the
        // root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
