// Stand-in for PictureSelector (com.luck.picture.lib): tells a second tap within 800 ms from a new one.
package com.luck.picture.lib.utils;

import android.os.SystemClock;

public final class DoubleUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 800;
        lastClickTime = now;
        return fast;
    }
}
