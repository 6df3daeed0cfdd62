package com.talrivel.magicsound.manager;

import android.media.MediaPlayer;

import com.talrivel.magicsound.ui.sound.MagicSoundActivity;

import kotlin.jvm.functions.Function1;

/**
 * One listener for two targets. kind 0 passes target as a Function1 to
 * AudioManager, and any other value passes it as a MagicSoundActivity. The cast happens on
 * completion, so a mismatch fails then.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object target;
    public final int kind;

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0:
                AudioManager.onPlaybackCompleted((Function1) target, mediaPlayer);
                return;
            default:
                MagicSoundActivity.onPlaybackCompleted((MagicSoundActivity) target, mediaPlayer);
                return;
        }
    }

    public PlaybackCompletionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
