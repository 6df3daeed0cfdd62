package com.talrivel.magicsound.ui.dialog;

import android.view.View;

import com.talrivel.magicsound.ui.experience.ExperienceActivity;

/**
 * switching_field 0 routes clicks to DeleteDialog's cancel handler, and any other value to
 * ExperienceActivity's close handler. A wrong owner type is only caught when the view is clicked.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Object coroutineState;

    public DeleteClickListener(Object obj, int i) {
        this.switching_field = i;
        this.coroutineState = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                DeleteDialog.onCancelClicked((DeleteDialog) this.coroutineState, view);
                return;
            default:
                ExperienceActivity.onCloseClick((ExperienceActivity) this.coroutineState, view);
                return;
        }
    }
}
