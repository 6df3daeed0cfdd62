/*
 * TTAdSdk callback that posts the same "adLoad" MessageEvent on the default EventBus on failure
 * and on success. Subscribers learn only that loading finished, not how.
 */
package com.talrivel.magicsound.utils;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.common.frame.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public final class AdLoadCallback implements TTAdSdk.Callback {
    @Override
    public final void fail(int code, String message) {
        // The error code and message are not passed on.
        EventBus.getDefault().post(new MessageEvent("adLoad", null));
    }

    @Override
    public final void success() {
        EventBus.getDefault().post(new MessageEvent("adLoad", null));
    }
}
