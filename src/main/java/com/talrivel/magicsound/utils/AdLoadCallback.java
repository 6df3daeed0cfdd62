package com.talrivel.magicsound.utils;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.common.frame.bean.MessageEvent;

import o2.c;

public final class AdLoadCallback implements TTAdSdk.Callback {
    /**
     * Failure and success post the same adLoad event, so receivers cannot tell the outcomes apart.
     */
    @Override
    public final void fail(int code, String message) {
        c.b().g(new MessageEvent("adLoad", null));
    }

    @Override
    public final void success() {
        c.b().g(new MessageEvent("adLoad", null));
    }
}
