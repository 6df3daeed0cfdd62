// Stand-in for Alibaba NUI speech: the workspace folder (the stand-in needs no model files in it).
package com.alibaba.idst.nui;

import android.content.Context;
import java.io.File;

public final class CommonUtils {
    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "asr_my").getAbsolutePath();
    }

    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }
}
