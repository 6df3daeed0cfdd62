/*
 * Requests ads from the TTAdSdk for banner, feed, full-screen video, rewarded video and splash
 * slots, and hands the results and events to the caller's AdListener. Each loader follows the same
 * path: it builds an AdSlot with a placement key and accepted size, calls the matching load method
 * on a TTAdNative, then attaches interaction listeners that record shows, clicks and errors
 * through NetManager.saveAd. The full-screen and rewarded loaders show a non-cancelable
 * LoadingDialog on the current activity and close it when the ad shows or loads, or when the
 * request fails. The shared TTAdNative is created on first use and needs AdConfig.initialized to
 * be true by then, while splash loads build their own TTAdNative from the Activity they are given.
 */
package com.talrivel.magicsound.manager

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.MainThread
import app.base.ad.config.AdConfig
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.ScreenUtil
import com.common.frame.utils.Utils
import com.common.frame.widget.LoadingDialog
import com.talrivel.magicsound.bean.BannerItem
import com.talrivel.magicsound.cache.androidId
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.listener.AdAppDownloadListener
import com.talrivel.magicsound.listener.AdListener

object AdManager {
    /**
     * 开屏广告
     */
    const val SPLASH_AD_KEY = "YOUR_SPLASH_AD_CODE_ID"

    /**
     * 信息流广告
     */
    const val HOME_INFO_AD_KEY = "YOUR_HOME_INFO_AD_CODE_ID"

    /**
     * 铃声激励广告
     */
    const val SOUND_REWARD_AD_KEY = "YOUR_SOUND_REWARD_AD_CODE_ID"

    /**
     * 铃声Banner广告
     */
    const val SOUND_BANNER_AD_KEY = "YOUR_SOUND_BANNER_AD_CODE_ID"

    /**
     * 主页Banner广告
     */
    const val HOME_BANNER_AD_KEY = "YOUR_HOME_BANNER_AD_CODE_ID"

    /**
     * 套餐激励广告
     */
    const val PACKAGE_REWARD_AD_KEY = "YOUR_PACKAGE_REWARD_AD_CODE_ID"

    /**
     * 套餐插屏广告
     */
    const val PACKAGE_INTERACTION_AD_KEY = "YOUR_PACKAGE_INTERACTION_AD_CODE_ID"

    /**
     * 套装Banner广告
     */
    const val PACKAGE_BANNER_AD_KEY = "YOUR_PACKAGE_BANNER_AD_CODE_ID"

    /**
     * Created on first access rather than when the object loads, and built from the application
     * context so it is not tied to one screen. If AdConfig.initialized is still false at that
     * moment, the exception reaches that first caller, and because an initializer of a Kotlin lazy
     * that throws is not cached, a later access tries again.
     */
    private val mTTAdNative by lazy {
        if (AdConfig.initialized) {
            TTAdSdk.getAdManager().createAdNative(Utils.app)
        } else {
            throw RuntimeException("TTAdSdk is not init, please check.")
        }
    }

    /**
     * Links one express ad to the caller: render success and clicks are recorded, render success
     * and dislike choices are forwarded, and a null ad makes every step a no-op through the ?.
     * calls. Callers bind before calling render(), so this listener is already set when the render
     * callbacks fire.
     */
    private fun bindAdListener(adKey: String, ad: TTNativeExpressAd?, callback: AdListener) {
        ad?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                // 埋点
                val requestId = "${ad.mediaExtraInfo["request_id"]}"
                val tagId = "${ad.mediaExtraInfo["tag_id"]}"
                // Clicks pass "用户点击" as the last argument, while render success passes an empty
                // string, so the two events differ only in that field.
                NetManager.saveAd("穿山甲广告", adKey, tagId, requestId, "用户点击")
            }

            override fun onAdShow(view: View?, type: Int) {}

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // 埋点
                val requestId = "${ad.mediaExtraInfo["request_id"]}"
                val tagId = "${ad.mediaExtraInfo["tag_id"]}"
                NetManager.saveAd("穿山甲广告", adKey, tagId, requestId, "")
                // Forwarded after the record is sent so the caller can attach the rendered view at
                // the reported size.
                callback.onRenderSuccess(view, width, height)
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {}
        })
        // The dislike dialog is bound to whichever activity is current when the listener is bound,
        // and only onSelected reaches the caller.
        ad?.getDislikeDialog(ActivityManager.currentActivity)
            ?.setDislikeInteractionCallback(object : TTAdDislike.DislikeInteractionCallback {
                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    callback.onSelected(position, value, enforce)
                }

                override fun onCancel() {}

                override fun onShow() {}

            })
        if (ad?.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) { //如果是下载类型的广告，给广告设置下载监听器
            //设置下载监听，在这里处理下载的逻辑问题
            ad.setDownloadListener(object : AdAppDownloadListener() {})
        }
    }

    /**
     * Returns a dialog for the current activity without showing it, or null when no activity is
     * tracked, so callers null-check every use. setCancelable(false) keeps the back key from
     * closing it while a load is pending.
     */
    private fun loadLoadingDialog(): LoadingDialog? {
        val aty = ActivityManager.currentActivity
        if (aty != null) {
            val dialog = LoadingDialog(aty)
            dialog.setCancelable(false)
            return dialog
        }
        return null
    }

    /**
     * Loads one banner into bannerList[position], so position must still be a valid index when the
     * SDK calls back. The width is ScreenUtil.getWidthDp() minus margin and the height is 150; for
     * example, 360 with a margin of 32 requests 328 by 150. Load errors are only recorded and
     * never reach callback.
     */
    fun loadBannerAd(
        adKey: String,
        margin: Int,
        position: Int,
        bannerList: MutableList<BannerItem>,
        callback: AdListener
    ) {
        if (!Constant.canShowAd) return
        val adSlot = AdSlot.Builder()
            .setCodeId(adKey)//广告id
            .setExpressViewAcceptedSize(ScreenUtil.getWidthDp().toFloat() - margin, 150f)
            .setAdCount(1)
            .build()

        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, msg: String?) {
                // 埋点
                NetManager.saveAd("穿山甲错误码", adKey, "$code", null, null, "错误码")
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                if (ads.isEmpty()) return
                // The ad is stored in the list item first, and binding and rendering then go
                // through that item.
                bannerList[position].ad = ads[0]
                bindAdListener(adKey, bannerList[position].ad, callback)
                bannerList[position].ad?.render()
            }
        })
    }

    /**
     * Only the first returned ad is used. Unlike the banner, errors here are both recorded and
     * forwarded to callback.onError, no canShowAd check is made, and the accepted height is passed
     * as 0.
     */
    fun loadInfoFlowAd(callback: AdListener) {
        val adSlot = AdSlot.Builder()
            .setCodeId(HOME_INFO_AD_KEY)
            .setAdCount(1)
            .setExpressViewAcceptedSize(ScreenUtil.getScreenWidth(Utils.app).toFloat(), 0f)
            .build()
        mTTAdNative.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, msg: String) {
                // 埋点
                NetManager.saveAd("穿山甲错误码", HOME_INFO_AD_KEY, "$code", null, null, "错误码")
                callback.onError(code, msg)
            }

            override fun onNativeExpressAdLoad(ads: MutableList<out TTNativeExpressAd>) {
                if (ads.isEmpty()) return
                bindAdListener(HOME_INFO_AD_KEY, ads[0], callback)
                ads[0].render()
            }
        })
    }

    /**
     * Loads a full-screen video ad in three steps: the loading dialog appears first, the load
     * callback attaches the interaction listener, and the cached callback shows the ad. The dialog
     * is closed only in onAdShow or onError, and callback may be null, so every call on it uses
     * ?..
     */
    fun loadInteractionAd(adKey: String, callback: AdListener? = null) {
        if (!Constant.canShowAd) return
        val loadingDialog = loadLoadingDialog()
        loadingDialog?.show()
        val adSlot = AdSlot.Builder()
            .setCodeId(adKey)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(350f, 300f)
            .build()
        mTTAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, msg: String) {
                // 埋点
                NetManager.saveAd("穿山甲错误码", adKey, "$code", null, null, "错误码")
                callback?.onError(code, msg)
                // isShowing is checked so dismiss runs only on a dialog that is actually visible.
                if (loadingDialog != null && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                ad?.setFullScreenVideoAdInteractionListener(object :
                    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdVideoBarClick() {}

                    override fun onAdShow() {
                        if (loadingDialog != null && loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                        // 埋点
                        val requestId = "${ad.mediaExtraInfo["request_id"]}"
                        val tagId = "${ad.mediaExtraInfo["tag_id"]}"
                        NetManager.saveAd("穿山甲广告", adKey, tagId, requestId, "")
                    }

                    override fun onAdClose() {
                        callback?.onAdClose()
                    }

                    override fun onVideoComplete() {}

                    override fun onSkippedVideo() {
                        callback?.onAdSkip()
                    }

                })

            }

            // The ad is shown only once the SDK reports it cached, on the activity current at that
            // moment, with the GAME_GIFT_BONUS scene and a null scene name.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                ad?.showFullScreenVideoAd(
                    ActivityManager.currentActivity,
                    TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                    null
                )
            }

            // The overload without an argument does nothing; showing depends entirely on the
            // overload that receives the ad.
            override fun onFullScreenVideoCached() {

            }
        })
    }

    /**
     * Sends Constant.userId and androidId with the request and, unlike the other loaders here,
     * skips the canShowAd check. When the ad loads, the dialog is closed,
     * callback.onRewardVideoAdLoad runs, the listener is attached, and the ad is shown right away
     * on the current activity.
     */
    fun loadRewardVideoAd(adKey: String, callback: AdListener) {
        val loadingDialog = loadLoadingDialog()
        loadingDialog?.show()
        val adSlot = AdSlot.Builder()
            .setCodeId(adKey)
            .setUserID(Constant.userId)
            .setMediaExtra(androidId)
            .setExpressViewAcceptedSize(
                ScreenUtil.getScreenWidth(Utils.app).toFloat(),
                ScreenUtil.getScreenHeight(Utils.app).toFloat()
            )
            .build()
        mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, msg: String?) {
                if (loadingDialog != null && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                // 埋点
                NetManager.saveAd("穿山甲错误码", adKey, "$code", null, null, "错误码")
                callback.onError(code, msg ?: "")
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                if (loadingDialog != null && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                callback.onRewardVideoAdLoad(ad)
                // Holds the latest verification result and starts false. A verify(true) followed
                // by a close reports onRewardClose(true), while closing before any onRewardVerify
                // call reports false.
                var rewardVerify = false
                // 埋点
                val requestId = "${ad.mediaExtraInfo["request_id"]}"
                val tagId = "${ad.mediaExtraInfo["tag_id"]}"
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        // 埋点
                        NetManager.saveAd("穿山甲广告", adKey, tagId, requestId, "")
                    }
                    override fun onAdVideoBarClick() {}
                    override fun onAdClose() {
                        callback.onRewardClose(rewardVerify)
                    }
                    override fun onVideoComplete() {}
                    override fun onVideoError() {
                    }

                    override fun onRewardVerify(
                        verified: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        rewardVerify = verified
                    }

                    override fun onSkippedVideo() {

                    }

                    override fun onRewardArrived(
                        isRewardValid: Boolean,
                        rewardType: Int,
                        extraInfo: Bundle?
                    ) {

                    }

                })
                // Shown only after the listener is set, so onAdShow and onAdClose are not missed.
                ad.showRewardVideoAd(ActivityManager.currentActivity)
                //设置下载监听，在这里处理下载的逻辑问题
                ad.setDownloadListener(object : AdAppDownloadListener() {})
            }

            override fun onRewardVideoCached() {

            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {

            }

        })
    }

    /**
     * index counts attempts: callers start with 1, and a retry is made only with index 2. When
     * canShowAd is false the caller gets onAdSkip at once and goes on as if the splash had been
     * skipped. The check on AdConfig.initialized is repeated here because this path builds its own
     * TTAdNative from activity instead of using the shared one.
     */
    fun loadSplashAd(activity: Activity, index: Int, callback: AdListener) {
        if (!Constant.canShowAd) {
            callback.onAdSkip()
            return
        }
        if (!AdConfig.initialized) {
            throw RuntimeException("TTAdSdk is not init, please check.")
        }
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        //穿山甲广告位id
        val adSlot = AdSlot.Builder()
            .setCodeId(SPLASH_AD_KEY) //广告位id
            .setExpressViewAcceptedSize(
                ScreenUtil.getScreenWidth(Utils.app).toFloat(),
                ScreenUtil.getScreenHeight(Utils.app).toFloat()
            )
            .build()

        ttAdNative.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            @MainThread
            override fun onError(code: Int, msg: String) {
                // 埋点
                NetManager.saveAd("穿山甲错误码", SPLASH_AD_KEY, "$code", null, null, "错误码")
                // Trace: attempt 1 fails with -7, so loadSplashAd runs with index 2; if that fails
                // with -12, index is no longer 1 and onAdSkip is called. Any other code skips on
                // the first attempt.
                if (code == -12 || code == -7) {
                    if (index == 1) {
                        // 重试一次
                        loadSplashAd(activity, 2, callback)
                    } else {
                        callback.onAdSkip()
                    }
                } else {
                    callback.onAdSkip()
                }
            }

            @MainThread
            override fun onSplashAdLoad(ad: TTSplashAd) {
                // The caller receives the ad before the interaction listener is set, and skip and
                // time-over events are then forwarded to the same callback.
                callback.onSplashAdLoad(ad)
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {
                        // 埋点
                        val requestId = "${ad.mediaExtraInfo["request_id"]}"
                        val tagId = "${ad.mediaExtraInfo["tag_id"]}"
                        NetManager.saveAd("穿山甲广告", SPLASH_AD_KEY, tagId, requestId, "用户点击")
                    }

                    override fun onAdShow(view: View, type: Int) {
                        // 埋点
                        val requestId = "${ad.mediaExtraInfo["request_id"]}"
                        val tagId = "${ad.mediaExtraInfo["tag_id"]}"
                        NetManager.saveAd("穿山甲广告", SPLASH_AD_KEY, tagId, requestId, "")
                    }

                    override fun onAdSkip() {
                        callback.onAdSkip()
                    }

                    override fun onAdTimeOver() {
                        //广告结束回调
                        callback.onAdTimeOver()
                    }
                })
                if (ad.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) { //如果是下载类型的广告，给广告设置下载监听器
                    //设置下载监听，在这里处理下载的逻辑问题
                    ad.setDownloadListener(object : AdAppDownloadListener() {})
                }
            }

            // The third argument to loadSplashAd, 3500, is the timeout given to the SDK. When it
            // runs out, the record carries no code and the label "超时", and the caller moves on
            // through onAdSkip.
            @MainThread
            override fun onTimeout() {
                NetManager.saveAd("穿山甲错误码", SPLASH_AD_KEY, null, null, null, "超时")
                callback.onAdSkip()
            }
        }, 3500)
    }
}
