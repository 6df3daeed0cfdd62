/*
 * Binds the VIP layout: a ConstraintLayout root in slot 0 with twenty children found by id. Seven
 * of them go to the parent class: the back control, pay button, agreement check, both lists and
 * both agreement texts. Construction maps the tree once, clears the root's tag, registers the root
 * and sets flag 0x1. Since the layout declares no variables, executeBindings only clears the flag
 * and setVariable accepts any id without storing it.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrivel.magicsound.R;

public class ActivityVipBindingImpl extends ActivityVipBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot from 1 to 20, so mapBindings is asked for 21 slots to fit the
        // highest slot, 20, plus the root at 0. Adding a view means adding a slot here and raising
        // that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vipTopBg, 1);
        sViewsWithIds.put(R.id.tvVipTitle, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
        sViewsWithIds.put(R.id.vipCard, 4);
        sViewsWithIds.put(R.id.ivVipLogo, 5);
        sViewsWithIds.put(R.id.tvVipName, 6);
        sViewsWithIds.put(R.id.tvVipDesc, 7);
        sViewsWithIds.put(R.id.tvPriceLabel, 8);
        sViewsWithIds.put(R.id.tvPrivilegeLabel, 9);
        sViewsWithIds.put(R.id.ivPrivilege, 10);
        sViewsWithIds.put(R.id.tvCommentLabel, 11);
        sViewsWithIds.put(R.id.rvPay, 12);
        sViewsWithIds.put(R.id.tvPayTips, 13);
        sViewsWithIds.put(R.id.rvComment, 14);
        sViewsWithIds.put(R.id.payBar, 15);
        sViewsWithIds.put(R.id.btnPay, 16);
        sViewsWithIds.put(R.id.layoutAgreement, 17);
        sViewsWithIds.put(R.id.ivSelect, 18);
        sViewsWithIds.put(R.id.tvUserAgreement, 19);
        sViewsWithIds.put(R.id.tvPayAgreement, 20);
    }

    public ActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots and fields must stay paired: 3 backImage, 16 payButton, 18 agreementCheck, 14
        // commentList, 12 priceList, 20 payAgreementText, 19 agreementText; a wrong slot fails the
        // cast or binds the wrong view.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The one flag is set outright, so hasPendingBindings stays true until
                // executeBindings runs.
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
        // Accepts every variable id and stores nothing, because the layout binds no variables.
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
