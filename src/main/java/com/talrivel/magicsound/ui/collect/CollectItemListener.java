package com.talrivel.magicsound.ui.collect;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.magicsound.ui.dialog.ShareDialog;
import com.talrivel.magicsound.ui.setting.SettingActivity;

import j0.d_2;

/**
 * kind affects only a(): 1 routes to ShareDialog, and every other value routes to
 * SettingActivity. b() ignores kind and always casts to MyMakeFragment, so use it only
 * with that owner.
 */
public final class CollectItemListener implements j0.b_2, d_2 {
    public final int kind;
    public final Object target;

    public CollectItemListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // j0.b_2
    public final void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.kind) {
            case 1:
                ShareDialog.onItemClick((ShareDialog) this.target, baseQuickAdapter, view, i);
                return;
            default:
                SettingActivity.handleItemClick((SettingActivity) this.target, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override // j0.d_2
    public final void b(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MyMakeFragment.onItemChildClicked((MyMakeFragment) this.target, baseQuickAdapter, view, i);
    }
}
