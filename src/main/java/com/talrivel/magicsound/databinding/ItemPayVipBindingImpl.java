/*
 * Fills the text of five TextViews from a MemberListBean. setVariable or setMemberListBean stores
 * the bean and sets dirty bit 0x1, invalidateAll sets bit 0x2, and each then requests a rebind.
 * executeBindings takes and clears the flags under the lock. If either bit was set, it copies
 * describ, money, name, attr and message from the bean into the views.
 */
package com.talrivel.magicsound.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrivel.magicsound.bean.MemberListBean;
import com.talrivel.magicsound.BR;
import com.talrivel.magicsound.R;

public class ItemPayVipBindingImpl extends ItemPayVipBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only layoutInfo is found by id. mapBindings fills the other six slots from the views'
        // binding tags, with the FrameLayout root in slot 0.
        sViewsWithIds.put(R.id.layoutInfo, 6);
    }
    // views
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView describText;

    public ItemPayVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemPayVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 6 is container, 0 is frame, 4 is attrText and 5 is messageText. This
        // class's own fields take 3 (moneyText), 1 (nameText) and 2 (describText).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Each view placed by a binding tag has that tag cleared after mapping; container was
        // found by id, so it is left alone.
        this.frame.setTag(null);
        this.moneyText = (TextView) bindings[3];
        this.moneyText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.describText = (TextView) bindings[2];
        this.describText.setTag(null);
        this.attrText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes executeBindings refresh every view even when no bean has been set
                // yet.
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
        switch(variableId) {
            // variable id of memberListBean
            case BR.item :
                setMemberListBean((MemberListBean) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setMemberListBean(@Nullable MemberListBean MemberListBean) {
        this.mMemberListBean = MemberListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a set that arrives after this point
        // raises the flags again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read once into a local, so all five getters use the same object.
        MemberListBean memberListBean = mMemberListBean;
        java.lang.String memberListBeanDescrib = null;
        java.lang.String memberListBeanMoney = null;
        java.lang.String memberListBeanName = null;
        java.lang.String memberListBeanAttr = null;
        java.lang.String memberListBeanMessage = null;

        // Example: after construction the flags are 0x2, and setMemberListBean makes them 0x3.
        // Since 0x3 & 0x3 is non-zero, both blocks run and all five texts are set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (memberListBean != null) {
                    memberListBeanDescrib = memberListBean.getDescrib();
                    memberListBeanMoney = memberListBean.getMoney();
                    memberListBeanName = memberListBean.getName();
                    memberListBeanAttr = memberListBean.getAttr();
                    memberListBeanMessage = memberListBean.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.moneyText, memberListBeanMoney);
            TextViewBindingAdapter.setText(this.nameText, memberListBeanName);
            TextViewBindingAdapter.setText(this.describText, memberListBeanDescrib);
            TextViewBindingAdapter.setText(this.attrText, memberListBeanAttr);
            TextViewBindingAdapter.setText(this.messageText, memberListBeanMessage);
        }
    }

    // bit 0x1: memberListBean changed, bit 0x2: everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
