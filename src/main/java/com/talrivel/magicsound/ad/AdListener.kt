/*
 * Every callback has an empty default body, so one listener type can serve feed, express, reward
 * video and selection flows. Each implementer overrides only the events its flow raises, and the
 * rest do nothing.
 */
package com.talrivel.magicsound.ad

import android.view.View

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

interface AdListener {

    fun onAdClicked(view: View, type: Int) {}

    fun onAdShow() {}

    fun onAdShowOrNotCanShowAd() {}

    fun onAdClose() {}

    fun onAdCloseOrNotCanShowAd() {}

    fun onAdSkip() {}

    fun onError(code: Int, message: String) {}

    fun onLoadFeedAdSuccess(ad: TTFeedAd) {}

    fun onLoadNativeExpressAdSuccess(ad: TTNativeExpressAd){}

    fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {}

    fun onRewardClose(reward: Boolean) {}

    fun onSelected(index: Int, option: String?, enforce: Boolean){}

    fun onCloseIndividuation(){}

    fun onRenderSuccess(view: View, width: Float, height: Float){}

}
