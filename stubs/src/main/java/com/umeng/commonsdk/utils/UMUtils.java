// Stand-in for UMeng common (UMUtils): tells whether this is the app's main process.
package com.umeng.commonsdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import java.util.List;

public final class UMUtils {
    public static boolean isMainProgress(Context context) {
        List<ActivityManager.RunningAppProcessInfo> list =
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (list != null) for (ActivityManager.RunningAppProcessInfo p : list) {
            if (p.pid == Process.myPid()) return context.getPackageName().equals(p.processName);
        }
        return false;
    }
}
