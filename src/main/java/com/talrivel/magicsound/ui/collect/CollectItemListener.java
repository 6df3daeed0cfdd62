package com.talrivel.magicsound.ui.collect;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.magicsound.ui.dialog.ShareDialog;
import com.talrivel.magicsound.ui.setting.SettingActivity;

import j0.d_2;

/**
 * switching_field affects only a(): 1 routes to ShareDialog, and every other value routes to
 * SettingActivity. b() ignores switching_field and always casts to MyMakeFragment, so use it only
 * with that owner.
 */
public final class CollectItemListener implements j0.b_2, d_2 {
    public final int switching_field;
    public final Object coroutineState;

    public CollectItemListener(Object obj, int i) {
        this.switching_field = i;
        this.coroutineState = obj;
    }

    @Override // j0.b_2
    public final void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.switching_field) {
            case 1:
                ShareDialog.onItemClick((ShareDialog) this.coroutineState, baseQuickAdapter, view, i);
                return;
            default:
                SettingActivity.handleItemClick((SettingActivity) this.coroutineState, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override // j0.d_2
    public final void b(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MyMakeFragment.onItemChildClicked((MyMakeFragment) this.coroutineState, baseQuickAdapter, view, i);
    }
}
