package com.talrivel.magicsound.manager;

import android.media.MediaPlayer;

import com.talrivel.magicsound.ui.sound.MagicSoundActivity;

import kotlin.jvm.functions.Function1;

/**
 * One listener for two targets. switching_field 0 passes coroutineState as a Function1 to
 * AudioManager, and any other value passes it as a MagicSoundActivity. The cast happens on
 * completion, so a mismatch fails then.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object coroutineState;
    public final int switching_field;

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (switching_field) {
            case 0:
                AudioManager.onPlaybackCompleted((Function1) coroutineState, mediaPlayer);
                return;
            default:
                MagicSoundActivity.onPlaybackCompleted((MagicSoundActivity) coroutineState, mediaPlayer);
                return;
        }
    }

    public PlaybackCompletionListener(Object obj, int i) {
        switching_field = i;
        coroutineState = obj;
    }
}
