/*
 * Binds the user-info layout and routes clicks on the avatar and logout views to one shared
 * clickListener. The constructor builds two OnClickListener dispatchers, ids 1 and 2, and
 * executeBindings attaches them when flag 0x2 is set, which invalidateAll does. Each click then
 * reaches _internalCallbackOnClick, which reads the current clickListener and passes it the
 * clicked view. setClickListener, called directly or through setVariable with BR.listener, stores
 * the listener, sets flag 0x1, notifies observers and requests a rebind.
 */
package com.talrivel.magicsound.databinding;

import com.talrivel.magicsound.BR;
import com.talrivel.magicsound.R;
import com.talrivel.magicsound.generated.callback.OnClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding implements OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the labels and the name and phone values are found by id, in slots 3 to 6. The root
        // (slot 0), avatar (slot 1) and logout view (slot 2) are collected without this table,
        // which is why their tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNameLabel, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.tvUserPhone, 5);
        sViewsWithIds.put(R.id.tvPhoneLabel, 6);
    }
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback1;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order: avatar from slot 1, name from 4, phone
        // from 5, logout from 2. The labels in slots 3 and 6 are kept in no field.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.logoutView.setTag(null);
        setRootTag(root);
        // Both dispatchers must exist before invalidateAll requests the rebind that attaches them.
        // Id 1 goes to the avatar and id 2 to logout.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2, which drops any pending 0x1. executeBindings acts on 0x2
                // alone, so this is what attaches the dispatchers again.
                mDirtyFlags = 0x2L;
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
        // BR.listener is the same id setClickListener passes to notifyPropertyChanged; keep both in step.
        if (BR.listener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the dispatchers; a new clickListener alone needs no view
        // update, because _internalCallbackOnClick reads the field on each click.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.avatarView.setOnClickListener(mCallback1);
                    this.logoutView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the avatar (1) and logout (2) callbacks are dispatched
        if (sourceId == 1 || sourceId == 2) {
            // localize variables for thread safety
            android.view.View.OnClickListener clickListener = this.clickListener;
            // Example: tapping the avatar fires mCallback1, so sourceId is 1 and the avatar view
            // is passed to onClick. With no listener set, the tap is dropped.
            boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
            if (clickListenerJavaLangObjectNull) {
                clickListener.onClick(callbackArg_0);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
