// Stand-in helper shared by the FMOD and SoundTouch stand-ins: 16-bit PCM WAV read/write, resampling and time-stretching.
package stubs.audio;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class Wav {
    public final int rate, channels;
    public final short[] data;

    public Wav(int rate, int channels, short[] data) {
        this.rate = rate;
        this.channels = channels;
        this.data = data;
    }

    public int frames() {
        return data.length / channels;
    }

    public static Wav read(String path) throws IOException {
        byte[] b = Files.readAllBytes(Paths.get(path));
        ByteBuffer bb = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        if (b.length < 12 || bb.getInt(0) != 0x46464952 || bb.getInt(8) != 0x45564157) throw new IOException("not a WAV file: " + path);
        int rate = 0, channels = 0, bits = 0, pos = 12;
        while (pos + 8 <= b.length) {
            int id = bb.getInt(pos), size = bb.getInt(pos + 4), avail = b.length - pos - 8;
            if (id == 0x20746d66) {
                channels = bb.getShort(pos + 10);
                rate = bb.getInt(pos + 12);
                bits = bb.getShort(pos + 22);
            } else if (id == 0x61746164) {
                if (bits != 16 || channels < 1 || rate < 1) throw new IOException("not 16-bit PCM: " + path);
                int len = size <= 0 || size > avail ? avail : size;
                short[] d = new short[len / 2 / channels * channels];
                bb.position(pos + 8);
                bb.asShortBuffer().get(d);
                return new Wav(rate, channels, d);
            }
            if (size < 0 || size > avail) break;
            pos += 8 + size + (size & 1);
        }
        throw new IOException("no PCM data: " + path);
    }

    public void write(String path) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(44 + data.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        bb.putInt(0x46464952).putInt(36 + data.length * 2).putInt(0x45564157).putInt(0x20746d66).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(rate).putInt(rate * channels * 2)
                .putShort((short) (channels * 2)).putShort((short) 16).putInt(0x61746164).putInt(data.length * 2);
        bb.asShortBuffer().put(data);
        Files.write(Paths.get(path), bb.array());
    }

    public static short clip(double v) {
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(v)));
    }

    /** Linear-interpolation resampling: plays rate times faster, pitch and tempo together. */
    public Wav resample(double rate) {
        if (rate == 1) return this;
        // Linear interpolation runs with no anti-alias low-pass filter, unlike SoundTouch's rate
        // transposer, which filters before changing the rate.
        int n = frames(), out = (int) (n / rate);
        short[] d = new short[out * channels];
        for (int i = 0; i < out; i++) {
            double x = i * rate;
            int j = (int) x;
            double f = x - j;
            for (int c = 0; c < channels; c++) {
                int a = data[Math.min(j, n - 1) * channels + c], b = data[Math.min(j + 1, n - 1) * channels + c];
                d[i * channels + c] = clip(a + (b - a) * f);
            }
        }
        return new Wav(this.rate, channels, d);
    }

    /** Overlap-add with Hann windows: tempo times faster, pitch kept. */
    public Wav stretch(double tempo) {
        if (tempo == 1) return this;
        int n = frames(), out = (int) (n / tempo), size = Math.max(64, rate / 25), hop = size / 2;
        double[] acc = new double[(out + size) * channels], norm = new double[out + size];
        // Segments are taken at fixed offsets with no search for the best-matching overlap, unlike
        // SoundTouch, which seeks the most similar segment before each overlap-add.
        for (int so = 0; so < out; so += hop) {
            int si = (int) (so * tempo);
            for (int i = 0; i < size && si + i < n; i++) {
                double w = 0.5 - 0.5 * Math.cos(2 * Math.PI * i / size);
                norm[so + i] += w;
                for (int c = 0; c < channels; c++) acc[(so + i) * channels + c] += w * data[(si + i) * channels + c];
            }
        }
        short[] d = new short[out * channels];
        for (int i = 0; i < out; i++)
            for (int c = 0; c < channels; c++) d[i * channels + c] = clip(norm[i] > 1e-3 ? acc[i * channels + c] / norm[i] : 0);
        return new Wav(rate, channels, d);
    }
}
