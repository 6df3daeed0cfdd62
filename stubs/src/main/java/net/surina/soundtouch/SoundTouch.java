// Stand-in for SoundTouch (native): tempo by overlap-add time-stretch, pitch and speed by resampling, on a 16-bit PCM WAV.
package net.surina.soundtouch;

import stubs.audio.Wav;

public final class SoundTouch {
    private float tempo = 1, speed = 1, semitones = 0;

    public long getHandle() {
        return System.identityHashCode(this);
    }

    public void setTempo(long handle, float tempo) {
        this.tempo = tempo;
    }

    public void setSpeed(long handle, float speed) {
        this.speed = speed;
    }

    public void setPitchSemiTones(long handle, float semitones) {
        this.semitones = semitones;
    }

    public int processFile(long handle, String inputFile, String outputFile) {
        double pitch = Math.pow(2, semitones / 12.0);
        try {
            Wav.read(inputFile).stretch(tempo / pitch).resample(pitch * speed).write(outputFile);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
