// Stand-in for the FMOD voice changer (native): reads the WAV, applies the effect of the type, writes the WAV, on a background thread.
package com.demon.fmodsound;

import stubs.audio.Wav;

public final class FmodSound {
    public interface ISaveSoundListener {
        void onError(String msg);

        void onFinish(String path, String savePath, int type);
    }

    public static void saveSoundAsync(String path, int type, String savePath, ISaveSoundListener listener) {
        new Thread(() -> {
            try {
                effect(Wav.read(path), type).write(savePath);
            } catch (Exception e) {
                listener.onError(e.getMessage());
                return;
            }
            listener.onFinish(path, savePath, type);
        }).start();
    }

    private static Wav effect(Wav w, int type) {
        int ch = w.channels, n = w.frames();
        short[] d = new short[w.data.length];
        switch (type) {
            case 0: // normal
                return w;
            case 1: // higher pitch
                return w.stretch(1 / 1.5).resample(1.5);
            case 2: // lower pitch
                return w.stretch(1 / 0.7).resample(0.7);
            case 3: { // echo
                int delay = w.rate * 3 / 10;
                d = new short[(n + 3 * delay) * ch];
                double[] y = new double[d.length];
                for (int i = 0; i < y.length; i++) {
                    y[i] = (i < w.data.length ? w.data[i] : 0) + (i >= delay * ch ? 0.5 * y[i - delay * ch] : 0);
                    d[i] = Wav.clip(y[i]);
                }
                break;
            }
            case 4: // robot: ring modulation
                for (int i = 0; i < n; i++)
                    for (int c = 0; c < ch; c++) d[i * ch + c] = Wav.clip(w.data[i * ch + c] * Math.sin(2 * Math.PI * 50 * i / w.rate));
                break;
            case 5: // chorus: a copy with a slowly swinging delay
                for (int i = 0; i < n; i++) {
                    double x = i - w.rate * (0.025 + 0.008 * Math.sin(2 * Math.PI * 1.2 * i / w.rate));
                    int j = (int) Math.floor(x);
                    double f = x - j;
                    for (int c = 0; c < ch; c++) {
                        double a = j >= 0 ? w.data[j * ch + c] : 0, b = j + 1 >= 0 ? w.data[(j + 1) * ch + c] : 0;
                        d[i * ch + c] = Wav.clip((w.data[i * ch + c] + 0.7 * (a + (b - a) * f)) / 1.4);
                    }
                }
                break;
            case 6: // faster
                return w.stretch(1.5);
            case 7: // slower
                return w.stretch(0.7);
            default:
                throw new IllegalArgumentException("unknown sound type " + type);
        }
        return new Wav(w.rate, ch, d);
    }
}
