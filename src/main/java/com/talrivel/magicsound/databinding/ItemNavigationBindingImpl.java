/*
 * Builds ItemNavigationBinding from a three-slot array: slot 0 is the LinearLayout root, slot 1
 * the icon view and slot 2 the tvTab view, both found by id. Nothing is bound into them; the
 * binding only moves one dirty bit through invalidateAll, requestRebind and executeBindings.
 */
package com.talrivel.magicsound.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talrivel.magicsound.R;

public class ItemNavigationBindingImpl extends ItemNavigationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so these ids start at 1 and mapBindings is told the
        // array holds 3 entries.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.tvTab, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ItemNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; hasPendingBindings reports true until executeBindings
                // resets the flag to 0.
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

    /**
     * Field initializers run after super() returns, so the constructor's invalidateAll overwrites
     * this all-ones value with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
