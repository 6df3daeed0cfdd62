// Stand-in for UMeng common (UMLogUtils): returns the given text unchanged.
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    public static String makeUrl(String s) {
        return s;
    }
}
