package com.talrivel.magicsound.ui.dialog;

import android.view.View;

import com.talrivel.magicsound.ui.experience.FreeExperienceActivity;
import com.talrivel.magicsound.ui.voice.VoicePacketDetailActivity;

/**
 * switching_field 0 routes clicks to RenameDialog cancel and 1 to FreeExperienceActivity's record
 * button. Every other value goes to VoicePacketDetailActivity share. coroutineState is cast on
 * click and must match the chosen case.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Object coroutineState;

    public MultiClickListener(Object obj, int i) {
        this.switching_field = i;
        this.coroutineState = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                RenameDialog.onCancelClick((RenameDialog) this.coroutineState, view);
                return;
            case 1:
                FreeExperienceActivity.onRecordButtonClick((FreeExperienceActivity) this.coroutineState, view);
                return;
            default:
                VoicePacketDetailActivity.onShareClick((VoicePacketDetailActivity) this.coroutineState, view);
                return;
        }
    }
}
