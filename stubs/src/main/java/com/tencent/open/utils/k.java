// Stand-in for the Tencent QQ SDK (the obfuscated utility that app/helpers/CommonUtils.kt calls): UTF-8 bytes of a string.
package com.tencent.open.utils;

import java.nio.charset.StandardCharsets;

public final class k {
    public static byte[] j(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
