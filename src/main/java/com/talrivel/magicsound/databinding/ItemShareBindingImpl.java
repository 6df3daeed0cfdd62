/*
 * Binds a ShareBean to a row made of an icon and a title: executeBindings reads resId and title
 * from the item and writes them to the ImageView and TextView. setShareItem stores the item and
 * sets bit 0x1, and invalidateAll sets bit 0x2. A pass runs the writes when either bit is set.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrivel.magicsound.bean.ShareBean;
import com.talrivel.magicsound.BR;

public class ItemShareBindingImpl extends ItemShareBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Neither an id map nor includes are given. Size 3 covers the root and the two bound views
        // in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-refresh flag 0x2, which the 0x3 mask in
                // executeBindings also accepts.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than BR.shareItem, so the caller can tell the variable
        // was not taken.
        if (BR.shareItem == variableId) {
            setShareItem((ShareBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareItem(@Nullable ShareBean ShareItem) {
        this.mShareItem = ShareItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shareItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareBean shareItem = mShareItem;
        // These defaults apply when the item is null: resource id 0 and a null title are written
        // to the views.
        int shareItemResId = 0;
        String shareItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (shareItem != null) {
                    // read shareItem.resId
                    shareItemResId = shareItem.getResId();
                    // read shareItem.title
                    shareItemTitle = shareItem.getTitle();
                }
        }
        // Uses the same mask as the read above, so values are only written in a pass that also
        // read them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setImageResource(shareItemResId);
            TextViewBindingAdapter.setText(this.mboundView2, shareItemTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareItem
        flag 1 (0x2L): null
    flag mapping end*/
}
