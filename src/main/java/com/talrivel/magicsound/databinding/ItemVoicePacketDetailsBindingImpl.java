/*
 * Binds the voice packet details row without any data. It finds the row's views once, and a rebind
 * changes none of them. The static table maps view ids to slots in the array that mapBindings
 * fills, and the private constructor hands those slots to the parent's fields. The dirty-flag
 * methods only set, report and clear pending state, because executeBindings writes nothing to the
 * views.
 */
package com.talrivel.magicsound.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrivel.magicsound.R;

public class ItemVoicePacketDetailsBindingImpl extends ItemVoicePacketDetailsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array of 8 built in the public constructor, and slot 0 holds the
        // root LinearLayout. R.id.favor lands in slot 3, which the private constructor passes on
        // as btnCollect. R.id.iv_sound lands in slot 2, passed on as btnPlay.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favor, 3);
        sViewsWithIds.put(R.id.iv_sound, 2);
        sViewsWithIds.put(R.id.layoutTool, 7);
        sViewsWithIds.put(R.id.tvPosition, 1);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.tvTitle, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemVoicePacketDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemVoicePacketDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields the parent watches; this binding watches none,
        // so onFieldChange always answers false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings has run once.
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
            // Clearing the flags is the whole pass. With no variables held, there is nothing to
            // write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
