// Stand-in for MMKV (com.tencent.mmkv): a key-value store held in memory and saved to one file per id under files/mmkv/.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;
    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();
    private final File file;
    private Map<String, byte[]> values;

    private MMKV(File file) {
        this.file = file;
    }

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, mmapID));
            instances.put(mmapID, kv);
        }
        return kv;
    }

    private synchronized Map<String, byte[]> map() {
        if (values == null) {
            values = new LinkedHashMap<>();
            if (file.length() > 0) {
                try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
                    for (int n = in.readInt(); n > 0; n--) {
                        String key = in.readUTF();
                        byte[] value = new byte[in.readInt()];
                        in.readFully(value);
                        values.put(key, value);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return values;
    }

    private synchronized boolean save() {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeInt(map().size());
            for (Map.Entry<String, byte[]> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                out.writeInt(e.getValue().length);
                out.write(e.getValue());
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private synchronized boolean put(String key, byte[] value) {
        if (value == null) map().remove(key); else map().put(key, value);
        return save();
    }

    private synchronized ByteBuffer get(String key, int size) {
        byte[] value = map().get(key);
        return value == null ? null : ByteBuffer.wrap(value, 0, size);
    }

    public boolean encode(String key, String value) {
        return put(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8));
    }

    public boolean encode(String key, int value) {
        return put(key, ByteBuffer.allocate(4).putInt(value).array());
    }

    public boolean encode(String key, boolean value) {
        return put(key, new byte[]{(byte) (value ? 1 : 0)});
    }

    public boolean encode(String key, float value) {
        return put(key, ByteBuffer.allocate(4).putFloat(value).array());
    }

    public boolean encode(String key, long value) {
        return put(key, ByteBuffer.allocate(8).putLong(value).array());
    }

    public boolean encode(String key, double value) {
        return put(key, ByteBuffer.allocate(8).putDouble(value).array());
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value);
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean encode(String key, Set<String> value) {
        return encode(key, value == null ? null : String.join("\u0000", value));
    }

    public boolean containsKey(String key) {
        return map().containsKey(key);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        byte[] value = map().get(key);
        return value == null ? defaultValue : new String(value, StandardCharsets.UTF_8);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        byte[] value = map().get(key);
        return value == null ? defaultValue : value[0] != 0;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        ByteBuffer value = get(key, 4);
        return value == null ? defaultValue : value.getInt();
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        ByteBuffer value = get(key, 8);
        return value == null ? defaultValue : value.getLong();
    }

    public float decodeFloat(String key) {
        ByteBuffer value = get(key, 4);
        return value == null ? 0f : value.getFloat();
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0.0);
    }

    public double decodeDouble(String key, double defaultValue) {
        ByteBuffer value = get(key, 8);
        return value == null ? defaultValue : value.getDouble();
    }

    public byte[] decodeBytes(String key) {
        return map().get(key);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] value = map().get(key);
        if (value == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(value, 0, value.length);
            parcel.setDataPosition(0);
            return ((Parcelable.Creator<T>) tClass.getField("CREATOR").get(null)).createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public Set<String> decodeStringSet(String key) {
        String value = decodeString(key);
        if (value == null) return null;
        return value.isEmpty() ? new LinkedHashSet<>() : new LinkedHashSet<>(Arrays.asList(value.split("\u0000")));
    }

    public synchronized String[] allKeys() {
        return map().keySet().toArray(new String[0]);
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        for (String key : keys) map().remove(key);
        save();
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    public synchronized void clearMemoryCache() {
        values = null;
    }
}
