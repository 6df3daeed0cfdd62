// Stand-in for the Pangle (CSJ) ad SDK: the init config, kept as given.
package com.bytedance.sdk.openadsdk;

/**
 * Values are only stored, with no getters like the SDK's getAppId.
 */
public final class TTAdConfig {
    String appId, appName;
    boolean useTextureView, allowShowNotify, supportMultiProcess;

    public static final class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String v) { c.appId = v; return this; }

        public Builder appName(String v) { c.appName = v; return this; }

        public Builder useTextureView(boolean v) { c.useTextureView = v; return this; }

        public Builder allowShowNotify(boolean v) { c.allowShowNotify = v; return this; }

        public Builder supportMultiProcess(boolean v) { c.supportMultiProcess = v; return this; }

        public TTAdConfig build() { return c; }
    }
}
