// Stand-in for the Pangle (CSJ) ad SDK: an ad request, kept as given.
package com.bytedance.sdk.openadsdk;

/**
 * Fields are package-private with no getters, unlike the SDK's AdSlot, which exposes getCodeId.
 */
public final class AdSlot {
    String codeId, userId, mediaExtra;
    float expressWidth, expressHeight;
    int adCount;
    boolean supportDeepLink;

    public static final class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String v) { s.codeId = v; return this; }

        public Builder setExpressViewAcceptedSize(float w, float h) { s.expressWidth = w; s.expressHeight = h; return this; }

        public Builder setAdCount(int v) { s.adCount = v; return this; }

        public Builder setSupportDeepLink(boolean v) { s.supportDeepLink = v; return this; }

        public Builder setUserID(String v) { s.userId = v; return this; }

        public Builder setMediaExtra(String v) { s.mediaExtra = v; return this; }

        public AdSlot build() { return s; }
    }
}
