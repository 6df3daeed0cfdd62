package com.talrivel.magicsound.ui.dialog;

import android.view.View;

import com.talrivel.magicsound.ui.experience.FreeExperienceActivity;
import com.talrivel.magicsound.ui.voice.VoicePacketDetailActivity;

/**
 * kind 0 routes clicks to RenameDialog cancel and 1 to FreeExperienceActivity's record
 * button. Every other value goes to VoicePacketDetailActivity share. target is cast on
 * click and must match the chosen case.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RenameDialog.onCancelClick((RenameDialog) this.target, view);
                return;
            case 1:
                FreeExperienceActivity.onRecordButtonClick((FreeExperienceActivity) this.target, view);
                return;
            default:
                VoicePacketDetailActivity.onShareClick((VoicePacketDetailActivity) this.target, view);
                return;
        }
    }
}
