package com.talrivel.magicsound.ui.dialog;

import android.view.View;

/**
 * kind 0 routes clicks to ChoosePictureDialog's gallery handler, and any other value to
 * WatchUnlockDialog. target must match, or clicking throws ClassCastException.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChoosePictureDialog.onGalleryClicked((ChoosePictureDialog) this.target, view);
                return;
            default:
                WatchUnlockDialog.onWatchClick((WatchUnlockDialog) this.target, view);
                return;
        }
    }
}
