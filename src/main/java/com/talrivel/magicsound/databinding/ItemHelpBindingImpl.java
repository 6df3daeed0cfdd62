/*
 * Binds a HelpItem to a row: its title goes into a TextView, and its showLine flag is passed to
 * BindingAdapterKt.visible for a second view. setVariable routes the variable to setHelpItem,
 * which sets a dirty bit and schedules a pass. executeBindings then takes and clears the bits
 * under the lock and writes both views.
 */
package com.talrivel.magicsound.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.frame.base.BindingAdapterKt;
import com.talrivel.magicsound.bean.HelpItem;
import com.talrivel.magicsound.BR;

public class ItemHelpBindingImpl extends ItemHelpBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final View mboundView2;

    public ItemHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given, since none of these views is looked up by id. Size 3 covers slots 0
        // to 2: the root and the two bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag and bit 0x1 belongs to helpItem, so a pass
                // writes the views if either is set.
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
        // helpItem (HelpBackActivity) and item (PrivacySettingActivity): both bind the row.
        if (BR.helpItem == variableId || BR.item == variableId) {
            setHelpItem((HelpItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpItem(@Nullable HelpItem HelpItem) {
        this.mHelpItem = HelpItem;
        synchronized(this) {
            // OR keeps a pending full refresh. For example, 0x2 after construction becomes 0x3
            // here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.helpItem);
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
            // The flags are copied and cleared under the lock, so a setter called during the pass
            // sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String helpItemTitle = null;
        boolean helpItemShowLine = false;
        HelpItem helpItem = mHelpItem;

        // Mask 0x3 covers both bits. With a null item the title stays null and showLine stays
        // false, so the views are reset.
        if ((dirtyFlags & 0x3L) != 0) {
                if (helpItem != null) {
                    helpItemTitle = helpItem.getTitle();
                    helpItemShowLine = helpItem.getShowLine();
                }
            TextViewBindingAdapter.setText(this.mboundView1, helpItemTitle);
            BindingAdapterKt.visible(this.mboundView2, helpItemShowLine);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpItem
        flag 1 (0x2L): null
    flag mapping end*/
}
