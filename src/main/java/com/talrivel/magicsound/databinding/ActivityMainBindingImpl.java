/*
 * Fills ActivityMainBinding from the inflated views and binds nothing else: it has no variables
 * and observes no fields. The constructor maps four slots, hands three child views to the base
 * class and keeps the ConstraintLayout root. invalidateAll then marks one pending bit that
 * executeBindings only clears.
 */
package com.talrivel.magicsound.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.magicsound.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        // Id-matched slots 1 to 3 hold the RecyclerView, the line and the frame; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.content, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public long pendingFlags = -1L;
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Passed in the base constructor's order of frame, line and list, so slot 3 comes first.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (View) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // Accepts any id and value without storing them, and always reports true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bit makes hasPendingBindings return false until the next invalidateAll.
            pendingFlags = 0;
        }
    }
}
