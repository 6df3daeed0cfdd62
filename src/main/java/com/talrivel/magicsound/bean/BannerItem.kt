/*
 * Wraps one optional TTNativeExpressAd; the default constructor yields an item whose ad is null.
 */
package com.talrivel.magicsound.bean

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

data class BannerItem(
    var ad: TTNativeExpressAd? = null,
)
