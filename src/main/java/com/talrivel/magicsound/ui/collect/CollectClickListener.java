package com.talrivel.magicsound.ui.collect;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.talrivel.magicsound.ui.dialog.RenameDialog;

/**
 * switching_field 0 routes clicks to MyMakeFragment's record button, and any other value routes
 * them to RenameDialog's confirm handler. The fragment must match that type, or the cast fails on
 * click.
 */
public final class CollectClickListener implements View.OnClickListener {
    public final Fragment coroutineState;
    public final int switching_field;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (switching_field) {
            case 0:
                MyMakeFragment.onRecordButtonClicked((MyMakeFragment) this.coroutineState, view);
                return;
            default:
                RenameDialog.onConfirmClick((RenameDialog) this.coroutineState, view);
                return;
        }
    }

    public CollectClickListener(Fragment fragment, int i) {
        switching_field = i;
        this.coroutineState = fragment;
    }
}
