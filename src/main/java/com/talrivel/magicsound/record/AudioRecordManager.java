/*
 * Singleton factory that picks a recorder by mode: PCM gives AudioRecordWav, while AMR and any
 * unknown mode give AudioRecordAmr.
 */
package com.talrivel.magicsound.record;

import org.jetbrains.annotations.NotNull;

public final class AudioRecordManager {
    public static final int AMR = 0;
    public static final int PCM = 1;
    @NotNull
    public static final AudioRecordManager INSTANCE = new AudioRecordManager();

    private AudioRecordManager() {
    }

    @NotNull
    public final IAudioRecord getInstance(int mode) {
        return mode != AMR ? mode != PCM ? new AudioRecordAmr() : new AudioRecordWav() : new AudioRecordAmr();
    }
}
