package com.talrivel.magicsound.ui.dialog;

import android.view.View;

/**
 * switching_field 0 routes clicks to ChoosePictureDialog's gallery handler, and any other value to
 * WatchUnlockDialog. coroutineState must match, or clicking throws ClassCastException.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Object coroutineState;

    public DialogClickListener(Object obj, int i) {
        this.switching_field = i;
        this.coroutineState = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                ChoosePictureDialog.onGalleryClicked((ChoosePictureDialog) this.coroutineState, view);
                return;
            default:
                WatchUnlockDialog.onWatchClick((WatchUnlockDialog) this.coroutineState, view);
                return;
        }
    }
}
