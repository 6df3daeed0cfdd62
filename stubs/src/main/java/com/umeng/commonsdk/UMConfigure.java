// Stand-in for UMeng common (UMConfigure): keeps the keys given, sends nothing; the OAID is reported as "".
package com.umeng.commonsdk;

import android.content.Context;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    static String appKey, channel, pushSecret;
    static int deviceType;
    static boolean logEnabled;

    public static void preInit(Context context, String key, String ch) {
        appKey = key;
        channel = ch;
    }

    public static void init(Context context, String key, String ch, int type, String secret) {
        preInit(context, key, ch);
        deviceType = type;
        pushSecret = secret;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        // Calls the listener at once on the caller's thread, where UMeng looks the identifier up
        // in the background and calls back later.
        listener.onGetOaid("");
    }
}
