/*
 * Forwards a click to one of two static handlers chosen by kind: 0 goes to
 * FeedbackActivity.submitFeedback, and any other value goes to WordSoundDialog.speakOnClick.
 */
package com.talrivel.magicsound.ui.feedback;

import android.view.View;

import com.talrivel.magicsound.ui.word.WordSoundDialog;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DelegatingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target is cast to the type that kind selects, so a mismatched pair throws
        // ClassCastException on click.
        switch (kind) {
            default:
                WordSoundDialog.speakOnClick((WordSoundDialog) target, view);
                return;
            case 0:
                FeedbackActivity.submitFeedback((FeedbackActivity) target, view);
                return;
        }
    }
}
