// Stand-in for the app's backend (https://voiceapi.example/): generated clip/image files and the multipart reader.
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Generates media and splits multipart bodies: wav writes a 16 kHz mono tone at 220 + (id*37)%660
 * Hz, png a 16x16 solid RGB image, and part returns a named part's bytes from its blank line to
 * the next boundary, or to the body end.
 */
final class Media {
    private Media() {}

    /** 16 kHz mono 16-bit PCM WAV: a tone whose pitch comes from the clip id. */
    static byte[] wav(int id, int seconds) {
        int rate = 16000, n = rate * seconds;
        double f = 220 + (id * 37) % 660;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put(ascii("RIFF")).putInt(36 + n * 2).put(ascii("WAVEfmt ")).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put(ascii("data")).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * f * i / rate)));
        return b.array();
    }

    /** A 16x16 solid-colour RGB PNG. */
    static byte[] png(int rgb) {
        int w = 16, row = 1 + 3 * w;
        byte[] raw = new byte[w * row];
        for (int y = 0; y < w; y++) for (int x = 0; x < w; x++) {
            int o = y * row + 1 + 3 * x;
            raw[o] = (byte) (rgb >> 16); raw[o + 1] = (byte) (rgb >> 8); raw[o + 2] = (byte) rgb;
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[raw.length + 64];
        int zn = d.deflate(z);
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", Arrays.copyOf(z, zn));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(ascii(type));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(ascii(type));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The bytes of the multipart/form-data part with the given name. */
    static byte[] part(byte[] body, String contentType, String name) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int at = s.indexOf("name=\"" + name + "\"");
        if (b < 0 || at < 0) throw new IllegalArgumentException("缺少文件 " + name);
        String boundary = "\r\n--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        int start = s.indexOf("\r\n\r\n", at) + 4, end = s.indexOf(boundary, start);
        return Arrays.copyOfRange(body, start, end < 0 ? body.length : end);
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
