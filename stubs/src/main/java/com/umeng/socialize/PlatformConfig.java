// Stand-in for UMeng share (PlatformConfig): keeps the platform keys given.
package com.umeng.socialize;

/**
 * Stores each given key and provider in shared static fields.
 */
public final class PlatformConfig {
    static String weixinId, weixinSecret, weixinFileProvider, qqId, qqKey, qqFileProvider;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String provider) {
        weixinFileProvider = provider;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
        qqKey = key;
    }

    public static void setQQFileProvider(String provider) {
        qqFileProvider = provider;
    }
}
