package com.talrivel.magicsound.ui.collect;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.talrivel.magicsound.ui.dialog.RenameDialog;

/**
 * kind 0 routes clicks to MyMakeFragment's record button, and any other value routes
 * them to RenameDialog's confirm handler. The fragment must match that type, or the cast fails on
 * click.
 */
public final class CollectClickListener implements View.OnClickListener {
    public final Fragment target;
    public final int kind;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MyMakeFragment.onRecordButtonClicked((MyMakeFragment) this.target, view);
                return;
            default:
                RenameDialog.onConfirmClick((RenameDialog) this.target, view);
                return;
        }
    }

    public CollectClickListener(Fragment fragment, int i) {
        kind = i;
        this.target = fragment;
    }
}
