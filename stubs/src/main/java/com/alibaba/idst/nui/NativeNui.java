// Stand-in for Alibaba NUI speech (cloud), on a background thread: transcription gives the file's length as text ("录音12秒"), TTS a tone per character.
package com.alibaba.idst.nui;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import stubs.audio.Wav;

public class NativeNui {
    private static final int ERROR = -1;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "nui");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, String> ttsParams = new HashMap<>();
    private INativeFileTransCallback fileCallback;
    private INativeTtsCallback ttsCallback;

    public NativeNui() {
    }

    public NativeNui(Constants.ModeType mode) {
    }

    public int initialize(INativeFileTransCallback callback, String params, Constants.LogLevel level) {
        fileCallback = callback;
        return 0;
    }

    public int setParams(String params) {
        return 0;
    }

    /**
     * Unlike the cloud service, which recognises speech, only file_path is read from params, and
     * the text is the length rounded to the nearest second: 12400 ms gives (12400 + 500) / 1000 =
     * 12.
     */
    public int startFileTranscriber(String params, byte[] taskId) {
        INativeFileTransCallback cb = fileCallback;
        File file;
        try {
            file = new File(new JSONObject(params).getString("file_path"));
        } catch (JSONException e) {
            return ERROR;
        }
        if (cb == null || !file.isFile()) return ERROR;
        String id = newTaskId();
        System.arraycopy(id.getBytes(), 0, taskId, 0, Math.min(id.length(), taskId.length));
        WORKER.execute(() -> {
            long ms;
            try {
                Wav w = Wav.read(file.getPath());
                ms = w.frames() * 1000L / w.rate;
            } catch (Exception e) {
                ms = file.length() / 32;
            }
            String json;
            try {
                JSONObject sentence = new JSONObject().put("text", "录音" + (ms + 500) / 1000 + "秒")
                        .put("begin_time", 0).put("end_time", ms).put("channel_id", 0);
                JSONObject flash = new JSONObject().put("duration", ms).put("completed", true)
                        .put("sentences", new JSONArray().put(sentence));
                json = new JSONObject().put("task_id", id).put("result", "0").put("status", 0)
                        .put("message", "SUCCESS").put("flash_result", flash).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            cb.onFileTransEventCallback(Constants.NuiEvent.EVENT_FILE_TRANS_RESULT, 0, 1, new AsrResult(json), id);
        });
        return 0;
    }

    public int release() {
        fileCallback = null;
        return 0;
    }

    public int tts_initialize(INativeTtsCallback callback, String params, Constants.LogLevel level, boolean saveLog) {
        ttsCallback = callback;
        return 0;
    }

    public int setparamTts(String key, String value) {
        ttsParams.put(key, value);
        return 0;
    }

    /**
     * Priority is ignored and no speech is synthesised. Each code point gives 200 ms at 120 +
     * (font_name hash mod 8) × 20 + (code point mod 64) × 10 Hz, with silence for whitespace, and
     * its last rate/25 samples are silent.
     */
    public int startTts(String priority, String taskId, String text) {
        INativeTtsCallback cb = ttsCallback;
        if (cb == null) return ERROR;
        String id = taskId == null || taskId.isEmpty() ? newTaskId() : taskId;
        int rate = Integer.parseInt(ttsParams.getOrDefault("sample_rate", "16000"));
        double base = 120 + Math.floorMod(ttsParams.getOrDefault("font_name", "").hashCode(), 8) * 20;
        WORKER.execute(() -> {
            if (text == null || text.isEmpty()) {
                cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR, id, ERROR);
                return;
            }
            cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, id, 0);
            text.codePoints().forEach(c -> cb.onTtsDataCallback("", 0, tone(Character.isWhitespace(c) ? 0 : base + c % 64 * 10, rate)));
            cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, id, 0);
        });
        return 0;
    }

    public int tts_release() {
        ttsCallback = null;
        return 0;
    }

    private static String newTaskId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static byte[] tone(double freq, int rate) {
        int n = rate / 5, fade = rate / 100, sound = n - rate / 25;
        ByteBuffer bb = ByteBuffer.allocate(n * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < n; i++) {
            double env = i >= sound ? 0 : Math.min(1, Math.min(i, sound - i) / (double) fade);
            bb.putShort(Wav.clip(9000 * env * Math.sin(2 * Math.PI * freq * i / rate)));
        }
        return bb.array();
    }
}
