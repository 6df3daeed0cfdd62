package com.talrivel.magicsound.ui.dialog;

import android.view.View;

import com.talrivel.magicsound.ui.experience.ExperienceActivity;

/**
 * kind 0 routes clicks to DeleteDialog's cancel handler, and any other value to
 * ExperienceActivity's close handler. A wrong owner type is only caught when the view is clicked.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DeleteClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DeleteDialog.onCancelClicked((DeleteDialog) this.target, view);
                return;
            default:
                ExperienceActivity.onCloseClick((ExperienceActivity) this.target, view);
                return;
        }
    }
}
