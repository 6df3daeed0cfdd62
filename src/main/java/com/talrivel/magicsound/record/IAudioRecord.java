/*
 * Contract for recorders: startRecording writes to the given file, stopRecording ends it, and an
 * optional listener reports start, volume and the output path.
 */
package com.talrivel.magicsound.record;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IAudioRecord {

    public interface RecordListener {
        void start();

        void stop(@NotNull String outPath);

        void volume(int volume);
    }

    @NotNull
    String getOutFilePath();

    void setRecordListener(@Nullable RecordListener recordListener);

    void startRecording(@NotNull String outFile);

    void stopRecording();
}
