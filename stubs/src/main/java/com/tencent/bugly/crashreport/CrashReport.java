// Stand-in for Tencent Bugly (CrashReport): crash reporting is off; init does nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
