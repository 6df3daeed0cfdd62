/*
 * Declares one callback set shared by reward video, native express and splash ads. Every method
 * has an empty default body, so an implementer overrides only the events it handles and ignores
 * the rest.
 */
package com.talrivel.magicsound.listener

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd

interface AdListener {

    fun onRewardVideoAdLoad(ad: TTRewardVideoAd){}

    /**
     * The type value is handed through as the caller supplies it; nothing here defines its range.
     */
    fun onAdShow(view: View, type: Int){}

    fun onAdClicked(view: View, type: Int){}

    fun onAdTimeOver(){}

    fun onAdSkip(){}

    fun onAdClose(){}

    fun onError(code: Int, message: String){}

    fun onRenderSuccess(view: View, width: Float, height: Float){}

    fun onTTNativeExpressAd(ad: TTNativeExpressAd){}

    fun onRewardClose(reward: Boolean){}

    fun onSplashAdLoad(ad: TTSplashAd){}

    fun onSelected(position: Int, value: String?, enforce: Boolean){}

}
