/*
 * Loads and displays ads through the mediation ad SDK, and reports impressions, clicks and error
 * codes through NetManager.saveAd. init configures and starts the SDK once and registers an
 * activity-state observer. The loaders put splash, banner, feed and draw-feed views into caller
 * containers, or show full-screen and rewarded videos, and answer callers through AdListener
 * callbacks. Banner and feed ads, and the containers holding them, are recorded in two maps keyed
 * by the owning activity's simple name. On an activity-destroy event the observer calls onDestroy,
 * which destroys that activity's ads; onHideAdView hides every tracked container. Most loaders
 * check a Constant flag first and, when ads are off, hide the container instead of sending a
 * request.
 */
package com.talrivel.magicsound.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTClientBidding
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.common.frame.extension.getSimpleName
import com.common.frame.extension.removeFromParent
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.lifecycle.ActivityStateType
import com.common.frame.utils.Res
import com.common.frame.utils.ScreenUtil
import com.common.frame.utils.StatusBarUtil
import com.common.frame.utils.Utils
import com.common.frame.widget.LoadingDialog
import com.talrivel.magicsound.bean.BannerItem
import com.talrivel.magicsound.cache.androidId
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.http.NetManager
import com.talrivel.magicsound.utils.AppUtil
import com.qq.e.R
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AdManager {

    /**
     * SDK identifiers: APP_ID goes into the TTAdConfig built by init, and each *_AD_KEY is a code
     * id that callers pass to the loaders as adKey, except SPLASH_AD_KEY, which loadSplashAd uses
     * itself.
     */
    const val APP_ID = "YOUR_APP_ID"
    const val HOME_BANNER_AD_KEY = "YOUR_HOME_BANNER_AD_KEY"
    const val HOME_INFO_AD_KEY = "YOUR_HOME_INFO_AD_KEY"
    const val PACKAGE_BANNER_AD_KEY = "YOUR_PACKAGE_BANNER_AD_KEY"
    const val PACKAGE_INTERACTION_AD_KEY = "YOUR_PACKAGE_INTERACTION_AD_KEY"
    const val PACKAGE_REWARD_AD_KEY = "YOUR_PACKAGE_REWARD_AD_KEY"
    const val SOUND_BANNER_AD_KEY = "YOUR_SOUND_BANNER_AD_KEY"
    const val SOUND_REWARD_AD_KEY = "YOUR_SOUND_REWARD_AD_KEY"
    const val SPLASH_AD_KEY = "YOUR_SPLASH_AD_KEY"
    const val TAG = "MediationAdManager"
    /**
     * Ads per activity, keyed by the activity's simple class name. mapAddAd appends to these lists
     * and onDestroy destroys and empties them. The map is created lazily, so nothing is allocated
     * until the first ad is tracked.
     */
    private val adMap  by lazy { mutableMapOf<String, MutableList<TTClientBidding>>() }
    /**
     * Containers that received an ad, keyed the same way as adMap. onDestroy drops one activity's
     * entry and onHideAdView hides and clears all of them.
     */
    private val viewMap by lazy { mutableMapOf<String, MutableList<ViewGroup>>() }
    /**
     * A single shared observer instance, so init can remove and re-add it without stacking
     * registrations. On a destroy event it passes ActivityManager.lastFinishActivityName() to
     * onDestroy, which tears down the ads tracked under that name.
     */
    private val activityObserve by lazy {
        Observer<ActivityStateType> {
            if (it == ActivityStateType.ACTIVITY_ON_DESTROY) {
                onDestroy(ActivityManager.lastFinishActivityName())
            }
        }
    }

    /**
     * Adapts the SDK dislike callback to AdListener. Only the user's chosen reason is forwarded,
     * so each caller decides how to take the ad off screen; cancel and show events are ignored.
     */
    internal fun getDislikeCallback(listener: AdListener): TTAdDislike.DislikeInteractionCallback {
        return object : TTAdDislike.DislikeInteractionCallback {
                //用户选择不喜欢原因后，移除广告展示
                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    listener.onSelected(position, value, enforce)
                }

                override fun onCancel() {
                }

                override fun onShow() {
                }
        }
    }

    /**
     * 绑定模板广告的交互、不喜欢和下载监听
     */
    internal fun bindAdListener(activity: Activity?, adKey: String, ad: TTNativeExpressAd?, listener: AdListener) {
        // Because every binding uses a safe call, a null ad gets no listeners at all.
        ad?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                // Clicks and successful renders are both reported with request_id and tag_id read
                // from mediaExtraInfo. toString is called on the nullable lookup, so a missing key
                // is sent as the text "null".
                val requestId = ad.mediaExtraInfo["request_id"].toString()
                val tagId = ad.mediaExtraInfo["tag_id"].toString()
                NetManager.saveAd("穿山甲广告", adKey, tagId, requestId, "用户点击")
            }

            override fun onAdShow(view: View?, type: Int) {
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
            }

            // A render is logged with an empty action text, which tells it apart from the click
            // record above, and is then passed on to the caller.
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                val requestId = ad.mediaExtraInfo["request_id"].toString()
                val tagId = ad.mediaExtraInfo["tag_id"].toString()
                NetManager.saveAd("穿山甲广告", adKey, tagId, requestId, "")
                listener.onRenderSuccess(view, width, height)
            }
        })
        // Dislike selections reach the caller's onSelected, where each loader removes the ad from
        // its container.
        ad?.setDislikeCallback(activity, getDislikeCallback(listener))
        // 下载类广告
        if (ad?.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Download-type ads get a listener built from AdAppDownloadListener with no overrides,
            // so only its own default behaviour runs.
            ad.setDownloadListener(object : AdAppDownloadListener() {})
        }
    }

    /**
     * 模板渲染成功后把信息流广告展示到容器中
     */
    internal fun TTFeedAd.setExpressRenderListener(
        activity: Activity?,
        adKey: String,
        viewGroup: ViewGroup,
        listener: AdListener?
    ) {
        // The ad is captured here because, inside the anonymous listener below, this refers to the
        // listener object and not to the feed ad.
        val feedAd = this
        setExpressRenderListener(object : MediationExpressRenderListener {
            override fun onAdClick() {
            }

            override fun onAdShow() {
            }

            override fun onRenderFail(view: View?, message: String, code: Int) {
            }

            // On success the ad view goes through removeFromParent before it is added, because
            // Android's addView throws if the child already has a parent. The container is emptied
            // first so that only this ad shows. The ad and the container are then tracked under
            // the activity, so onDestroy and onHideAdView can reach them.
            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                val requestId = feedAd.mediaExtraInfo["request_id"].toString()
                val tagId = feedAd.mediaExtraInfo["tag_id"].toString()
                NetManager.saveAd("穿山甲广告", adKey, tagId, requestId, "")
                feedAd.adView.removeFromParent()
                viewGroup.removeAllViews()
                viewGroup.addView(feedAd.adView)
                viewGroup.visibility = View.VISIBLE
                mapAddAd(activity, feedAd)
                mapAddView(activity, viewGroup)
                listener?.onLoadFeedAdSuccess(feedAd)
            }
        })
    }

    /**
     * 把Ad与Activity简单名称进行绑定
     * 以方便在Activity被finish后对其移除和销毁
     */
    private fun mapAddAd(key: String, ad: TTClientBidding) {
        // Creates the list the first time a key is used, then appends to it. Adding the same ad
        // twice stores it twice.
        if (adMap[key] == null) {
            adMap[key] = mutableListOf()
        }
        adMap[key]?.add(ad)
    }

    /**
     * Same pattern as mapAddAd, applied to containers. A container reused for several loads
     * appears once for each load.
     */
    private fun mapAddView(key: String, view: ViewGroup) {
        if (viewMap[key] == null) {
            viewMap[key] = mutableListOf()
        }
        viewMap[key]?.add(view)
    }

    /**
     * Resolves the activity to its simple name. With a null activity nothing is tracked, so
     * onDestroy will never destroy that ad.
     */
    private fun mapAddAd(activity: Activity?, ad: TTClientBidding) {
        val simpleName = activity?.getSimpleName() ?: return
        mapAddAd(simpleName, ad)
    }

    private fun mapAddView(activity: Activity?, view: ViewGroup) {
        val simpleName = activity?.getSimpleName() ?: return
        mapAddView(simpleName, view)
    }

    /**
     * 销毁广告
     */
    @Synchronized
    fun onDestroy(activityName: String?) {
        // Synchronized on AdManager, so this method and onHideAdView cannot interleave. Only the
        // first entry whose key matches is handled: its express and feed ads are destroyed and the
        // list is emptied, but the key stays, and a later load for the same activity reuses the
        // list. A null activityName matches no key.
        for (entry in adMap) {
            val name = entry.key
            val ads = entry.value
            if (activityName == name) {
                for (ad in ads) {
                    if (ad is TTNativeExpressAd) {
                        ad.destroy()
                    } else if (ad is TTFeedAd) {
                        ad.destroy()
                    }
                }
                ads.clear()
                break
            }
        }
        // The activity's containers are dropped with it.
        viewMap.remove(activityName)
    }

    /**
     * 隐藏广告
     */
    @Synchronized
    fun onHideAdView() {
        // Hides every tracked container, whatever activity owns it, and then forgets them all. The
        // ads themselves remain in adMap until onDestroy destroys them.
        for (entry in viewMap) {
            val views = entry.value
            for (view in views) {
                view ?: continue
                view.visibility = View.GONE
            }
            views.clear()
        }
        viewMap.clear()
    }

    fun init(context: Context) {
        // A repeat call skips configuration and only calls TTAdManagerHolder.startSdk again. The
        // initialized and started flags live on that holder.
        if (TTAdManagerHolder.initialized) {
            Log.d("TTAdManagerHolder", "您已经初始化过了")
            TTAdManagerHolder.startSdk()
        } else {
            // The first call builds the config: mediation on, debug logging off, a
            // CustomController built from a one-entry map, and AppUtil's channel set as the
            // segment channel.
            val config = TTAdConfig.Builder()
                .appId(APP_ID)
                .appName(Res.getString(R.string.app_name))
                .debug(false) //测试阶段打开，可以通过日志看到广告相关错误信息
                .useMediation(true)
                .customController(CustomController(hashMapOf("installUninstallListen" to "0"))) //隐私保护项
                .setMediationConfig(
                    MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(
                            MediationConfigUserInfoForSegment().apply { channel = AppUtil.getChannel() }
                        )
                        .build()
                ).build()
            // The flags are set right after each SDK call, so a second init takes the first
            // branch. If the holder already reports started, its startSdk is used instead of a new
            // TTAdSdk.start with SdkStartCallback.
            TTAdSdk.init(context, config)
            TTAdManagerHolder.initialized = true
            if (TTAdManagerHolder.started) {
                TTAdManagerHolder.startSdk()
            } else {
                TTAdSdk.start(SdkStartCallback())
                TTAdManagerHolder.started = true
            }
            Log.d("TTAdManagerHolder", "初始化成功")
        }
        // Removing before observing keeps exactly one registration of the shared observer, even
        // when init runs more than once.
        ActivityManager.removeObserver(activityObserve)
        ActivityManager.observeForever(activityObserve)
    }


    /**
     * Fills a BannerViewPager with banner express ads. One request is sent per entry in
     * bannerList, and each loaded view is stored on that entry's BannerItem. When ads are off, the
     * pager is hidden and onAdClose fires at once.
     */
    fun loadBannerAd(
        activity: Activity?,
        adKey: String,
        bannerView: BannerViewPager<BannerItem>,
        bannerList: MutableList<BannerItem>,
        listener: AdListener? = null
    ) {
        if (!Constant.canShowAd) {
            listener?.onAdClose()
            bannerView.visibility = View.GONE
            return
        }
        // Posted so the requests run after layout, when the pager's width and height are known for
        // setImageAcceptedSize; before layout both can be 0.
        bannerView.post {
            bannerList.forEachIndexed { index, adBean ->
                val adSlot = AdSlot.Builder()
                    .setCodeId(adKey)
                    .setImageAcceptedSize(bannerView.width, bannerView.height)
                    .build()
                // The ad native is created from ActivityManager's current activity, not from the
                // activity parameter.
                TTAdSdk.getAdManager()
                    .createAdNative(ActivityManager.getCurrentActivity())
                    .loadBannerExpressAd(
                        adSlot,
                        object : TTAdNative.NativeExpressAdListener {
                            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                                // An empty result leaves that BannerItem unchanged.
                                if (ads.isEmpty()) {
                                    return
                                }
                                bindAdListener(activity, adKey, ads[0], object : AdListener {
                                    override fun onSelected(
                                        position: Int,
                                        value: String?,
                                        enforce: Boolean
                                    ) {
                                        // A dislike removes whichever item the pager currently
                                        // shows, found with getCurrentItem, and passes the
                                        // shortened list to bannerView.g. Once the list is empty,
                                        // the caller gets onAdClose.
                                        val index = bannerView.getCurrentItem()
                                        bannerList.removeAt(index)
                                        bannerView.g(bannerList)
                                        if (bannerList.isEmpty()) {
                                            listener?.onAdClose()
                                        }
                                    }

                                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                                    }
                                })
                                // The ad is keyed by the name of the pager's context, and the
                                // pager by the name of the activity argument. When activity is
                                // null, only the ad is tracked.
                                mapAddAd(bannerView.context.getSimpleName(), ads[0])
                                mapAddView(activity, bannerView)
                                // The item is marked and given the express view, and the adapter
                                // is notified, so the pager redraws with the ad in place.
                                adBean.isAdd = false
                                adBean.adView = ads[0].expressAdView
                                bannerView.visibility = View.VISIBLE
                                bannerView.getAdapter()?.notifyDataSetChanged()
                                listener?.onLoadNativeExpressAdSuccess(ads[0])
                                // Only the callback for the last index launches the delayed pager
                                // calls, one second later in the activity's lifecycleScope. For
                                // example, with three items only the load for index 2 launches
                                // them. If activity is not a FragmentActivity, nothing is
                                // launched.
                                if (index == bannerList.size -1){
                                    (activity as? FragmentActivity)?.lifecycleScope?.launch {
                                        delay(1000)
                                        bannerView.i(true)
                                        bannerView.s()
                                        bannerView.o()
                                    }
                                }
                            }

                            // Errors are only reported with their code; the item keeps whatever it
                            // already held.
                            override fun onError(code: Int, message: String) {
                                NetManager.saveAd("穿山甲错误码", adKey, "$code", errorCode = "错误码")
                            }
                        }
                    )
            }

        }
    }

    /**
     * 加载信息流广告
     */
    fun loadFeedAd(
        activity: Activity?,
        adKey: String,
        viewGroup: ViewGroup,
        listener: AdListener? = null
    ) {
        // When ads are off, the container is emptied and hidden, and onCloseIndividuation is sent
        // instead of a request.
        if (!Constant.canShowAd) {
            viewGroup.removeAllViews()
            viewGroup.visibility = View.GONE
            listener?.onCloseIndividuation()
            return
        }
        viewGroup.post {
            // The width falls back to the screen width when the container has not been measured.
            // For example, a container 0 wide asks for ScreenUtil.getScreenWidth() by its own
            // height. The height is used as it is, even when it is 0.
            val adWidth = if (viewGroup.getWidth() == 0) {
                ScreenUtil.getScreenWidth()
            } else {
                viewGroup.getWidth()
            }
            val adHeight  = viewGroup.getHeight()
            val adSlot = AdSlot.Builder()
                .setCodeId(adKey)
                .setImageAcceptedSize(adWidth, adHeight)
                .setAdCount(1) // 请求广告数量为1条
                .build()
            // Unlike the two banner loaders, this one creates the ad native from the activity
            // parameter.
            TTAdSdk.getAdManager().createAdNative(activity)
                .loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
                    override fun onError(code: Int, message: String) {
                        NetManager.saveAd("穿山甲错误码", adKey, "$code", errorCode = "错误码")
                        listener?.onError(code, message)
                    }

                    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>) {
                        // Only the first ad is used, which matches setAdCount(1).
                        if (ads.isEmpty()) return
                        val ad = ads[0]
                        // A dislike only empties and hides the container; the ad stays tracked
                        // until onDestroy.
                        ad.setDislikeCallback(ActivityManager.getCurrentActivity(), getDislikeCallback(object : AdListener {
                            override fun onSelected(
                                position: Int,
                                value: String?,
                                enforce: Boolean
                            ) {
                                viewGroup.removeAllViews()
                                viewGroup.visibility = View.GONE
                            }
                        }))
                        val managerNative = ad.mediationManager
                        // Only express ads get a render listener and a render call; any other ad
                        // is left unused by this method.
                        if (managerNative.isExpress) {
                            ad.setExpressRenderListener(object : MediationExpressRenderListener {
                                override fun onAdClick() {

                                }

                                override fun onAdShow() {
                                }

                                override fun onRenderFail(
                                    view: View?,
                                    message: String,
                                    code: Int
                                ) {

                                }

                                override fun onRenderSuccess(
                                    view: View?,
                                    width: Float,
                                    height: Float,
                                    isExpress: Boolean
                                ) {
                                    // Same steps as the TTFeedAd.setExpressRenderListener
                                    // extension: report, detach, replace the container's content,
                                    // track the ad and container, then notify the caller.
                                    val requestId = ad.mediaExtraInfo["request_id"].toString()
                                    val tagId = ad.mediaExtraInfo["tag_id"].toString()
                                    NetManager.saveAd("穿山甲广告", adKey, tagId, requestId, "")

                                    val adView = ad.adView
                                    adView.removeFromParent()
                                    viewGroup.removeAllViews()
                                    viewGroup.addView(adView)
                                    viewGroup.visibility = View.VISIBLE
                                    mapAddAd(activity, ad)
                                    mapAddView(activity, viewGroup)
                                    listener?.onLoadFeedAdSuccess(ad)
                                }
                            })
                            // Starts template rendering; the listener above fires when it succeeds
                            // or fails.
                            ad.render()
                        }
                    }
                })
        }
    }


    /**
     * 加载全屏广告
     */
    fun loadInterstitialAd(
        activity: Activity? = ActivityManager.getCurrentActivity(),
        adKey: String,
        requestIfTrueNotRequest : Boolean = Constant.appInfo?.dataDictionary?.showad == true,
        listener: AdListener?= null,
        isShowLoadingDialog: Boolean = false
    ) {
        // The third parameter defaults to the remote showad flag. The request is skipped when that
        // is false, or when Constant.isCloseIndividuation or Constant.isMember is true. In that
        // case the caller gets both the close and the show variants of the not-shown callback, so
        // code waiting on either one can continue.
        if (!requestIfTrueNotRequest || Constant.isCloseIndividuation || Constant.isMember) {
            listener?.onAdCloseOrNotCanShowAd()
            listener?.onAdShowOrNotCanShowAd()
            return
        }
        // The loading dialog is optional here. It is dismissed on error or when the ad shows, and
        // stays up if neither happens.
        val dialog = if (isShowLoadingDialog) loadLoadingDialog(activity) else null
        dialog?.show()
        // Asks for a vertical full-screen video with an expected express view size of 350 by 300
        // dp.
        val adSlot = AdSlot.Builder()
            .setCodeId(adKey)
            .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .setExpressViewAcceptedSize(350f, 300f) //期望模板广告view的size,单位dp
            .build()
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadFullScreenVideoAd(
                adSlot,
                object : TTAdNative.FullScreenVideoAdListener {
                    //视频广告加载后，视频资源缓存到本地的回调
                    override fun onFullScreenVideoCached() {}
                    // The cached callbacks do nothing; the ad is shown from
                    // onFullScreenVideoAdLoad without waiting for them.
                    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {}
                    // The code is reported, the caller is told, and the dialog is closed if it is
                    // showing.
                    override fun onError(code: Int, message: String) {
                        NetManager.saveAd("穿山甲错误码", adKey, "$code", errorCode = "错误码")
                        listener?.onError(code, message)
                        if (dialog?.isShowing == true) {
                            dialog.dismiss()
                        }
                    }

                    // The interaction listener is attached before showFullScreenVideoAd, so the
                    // show and close events of this display are delivered to it.
                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener{
                            //视频播放完成回调
                            override fun onVideoComplete() {}
                            //视频跳过回调
                            override fun onSkippedVideo(){
                                listener?.onAdSkip()
                            }

                            //视频广告显示回调
                            override fun onAdShow(){
                                if (dialog?.isShowing == true) {
                                    dialog.dismiss()
                                }
                                val requestId = ad.mediaExtraInfo["request_id"].toString()
                                val tagId = ad.mediaExtraInfo["tag_id"].toString()
                                NetManager.saveAd("穿山甲广告", adKey, tagId, requestId, "")
                                listener?.onAdShow()
                                listener?.onAdShowOrNotCanShowAd()
                            }

                            //视频广告关闭回调
                            override fun onAdClose(){
                                // On close, mediation resources are released before the caller
                                // hears about it. The caller then gets both onAdClose and
                                // onAdCloseOrNotCanShowAd.
                                ad.mediationManager?.destroy()
                                listener?.onAdClose()
                                listener?.onAdCloseOrNotCanShowAd()
                            }

                            //视频广告点击回调
                            override fun onAdVideoBarClick(){}
                        })
                        ad.showFullScreenVideoAd(activity)
                    }
                }
            )
    }

    fun loadRewardVideoAd(
        activity: Activity? = ActivityManager.getCurrentActivity(),
        adKey: String,
        listener: AdListener?= null,
        title: String = "",
    ) {

        // No Constant flag is checked in this loader. The dialog is always attempted and is null
        // only when there is no activity.
        val dialog = loadLoadingDialog(activity)
        dialog?.show()
        // The request carries Constant.userId as the user id and androidId as the media extra.
        val adSlot = AdSlot.Builder()
            .setCodeId(adKey)
            .setUserID(Constant.userId) //用户id,必传参数
            .setMediaExtra(androidId) //附加参数，可选
            .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .build()
        //step4:请求广告，调用激励视频广告异步请求接口
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadRewardVideoAd(
                adSlot,
                object : TTAdNative.RewardVideoAdListener {
                    override fun onError(code: Int, message: String) {
                        if (dialog?.isShowing == true) {
                            dialog.dismiss()
                        }
                        NetManager.saveAd("穿山甲错误码", adKey, "$code", errorCode = "错误码")
                        listener?.onError(code, message)
                    }

                    override fun onRewardVideoCached() {}
                    override fun onRewardVideoCached(ad: TTRewardVideoAd) {

                    }

                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                        // The dialog closes on load, before the video is shown, and the caller
                        // receives the ad through onRewardVideoAdLoad.
                        if (dialog?.isShowing == true) {
                            dialog.dismiss()
                        }
                        listener?.onRewardVideoAdLoad(ad)
                        // A local flag captured by the listener. onRewardArrived sets it and
                        // onAdClose passes its latest value to onRewardClose, so closing before
                        // any reward arrives reports false.
                        var rewardVerify = false
                        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                            override fun onAdShow(){
                                val requestId = ad.mediaExtraInfo["request_id"].toString()
                                val tagId = ad.mediaExtraInfo["tag_id"].toString()
                                NetManager.saveAd("穿山甲广告", adKey, tagId, requestId, "")
                                listener?.onAdShow()
                            }

                            override fun onAdVideoBarClick(){}

                            override fun onAdClose(){
                                // The caller gets the reward result first, and the mediation
                                // resources are released afterwards.
                                listener?.onRewardClose(rewardVerify)
                                ad.mediationManager?.destroy()
                            }

                            override fun onVideoComplete(){}

                            override fun onVideoError(){}

                            // This callback does not affect the result; only onRewardArrived sets
                            // rewardVerify.
                            override fun onRewardVerify(
                                rewardVerify: Boolean,
                                rewardAmount: Int,
                                rewardName: String,
                                errorCode: Int,
                                errorMsg: String
                            ) { }

                            override fun onSkippedVideo(){}

                            override fun onRewardArrived(
                                isRewardValid: Boolean,
                                rewardType: Int,
                                extraInfo: Bundle
                            ) {
                                // Each arrival overwrites the flag, so the value from the last
                                // arrival before close is the one reported.
                                rewardVerify = isRewardValid
                            }
                        })
                        ad.showRewardVideoAd(activity)
                    }
                }
            )
    }


    /**
     * 开屏广告加载超时时间，单位毫秒
     */
    private const val AD_TIME_OUT = 3500

    /**
     * 加载开屏广告
     */
    fun loadSplashAd(
        activity: Activity,
        viewGroup: ViewGroup,
        callback: AdListener
    ) {
        // Uses the fixed SPLASH_AD_KEY. When ads are off, the caller continues at once through
        // onAdCloseOrNotCanShowAd.
        if (!Constant.canShowAd) {
            callback.onAdCloseOrNotCanShowAd()
            return
        }
        //step3:创建开屏广告请求参数AdSlot,具体参数含义参考文档
        val adSlot = AdSlot.Builder()
            .setCodeId(SPLASH_AD_KEY)
            .setImageAcceptedSize(ScreenUtil.getScreenWidthInPx(activity), ScreenUtil.getScreenHeightInPx(activity) + StatusBarUtil.getStatusBarHeight(activity))
            .build()
        //step4:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadSplashAd(
                adSlot,
                object : TTAdNative.CSJSplashAdListener {
                    // A load alone does nothing; the view is attached only in
                    // onSplashRenderSuccess. Load and render failures are both reported, and the
                    // caller continues.
                    override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {}
                    override fun onSplashLoadFail(csjAdError: CSJAdError) {
                        NetManager.saveAd("穿山甲错误码", SPLASH_AD_KEY, "${csjAdError.code}", errorCode = "错误码")
                        callback.onAdCloseOrNotCanShowAd()
                    }
                    override fun onSplashRenderFail(splashAd: CSJSplashAd, csjAdError: CSJAdError) {
                        NetManager.saveAd("穿山甲错误码", SPLASH_AD_KEY, "${csjAdError.code}", errorCode = "错误码")
                        callback.onAdCloseOrNotCanShowAd()
                    }

                    override fun onSplashRenderSuccess(splashAd: CSJSplashAd) {
                        // Shows and clicks are reported with the same request_id and tag_id
                        // pattern as the other ads. On close, mediation resources are released and
                        // the caller continues.
                        splashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                            override fun onSplashAdShow(ad: CSJSplashAd){
                                val requestId = ad.mediaExtraInfo["request_id"].toString()
                                val tagId = ad.mediaExtraInfo["tag_id"].toString()
                                NetManager.saveAd("穿山甲广告", SPLASH_AD_KEY, tagId, requestId, "")
                            }

                            override fun onSplashAdClick(ad: CSJSplashAd){
                                val requestId = ad.mediaExtraInfo["request_id"].toString()
                                val tagId = ad.mediaExtraInfo["tag_id"].toString()
                                NetManager.saveAd("穿山甲广告", SPLASH_AD_KEY, tagId, requestId, "用户点击")
                            }

                            override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                                ad.mediationManager?.destroy()
                                callback.onAdCloseOrNotCanShowAd()
                            }
                        })

                        // 展示广告
                        if (!activity.isFinishing) {
                            // The view is attached only while the activity is not finishing;
                            // otherwise the caller continues at once.
                            val splashView = splashAd.splashView
                            splashView?.removeFromParent()
                            viewGroup.removeAllViews()
                            viewGroup.addView(splashView)
                            viewGroup.visibility = View.VISIBLE
                        } else {
                            //不展示，直接回调关闭
                            callback.onAdCloseOrNotCanShowAd()
                        }
                    }

                },
                AD_TIME_OUT
            )
    }

    /**
     * 加载Banner信息流广告
     */
    fun loadBannerAd(
        activity: Activity?,
        adKey: String,
        viewGroup: ViewGroup,
        listener: AdListener? = null
    ) {
        // When ads are off, the container is hidden without any callback.
        if (!Constant.canShowAd) {
            viewGroup.visibility = View.GONE
            return
        }
        // Posted so the container's measured width and height are available for the expected image
        // size.
        viewGroup.post {
            val adSlot = AdSlot.Builder()
                .setCodeId(adKey)
                .setImageAcceptedSize(viewGroup.width, viewGroup.height)
                .build()

            // The ad native is created from the application context, not from an activity.
            TTAdSdk.getAdManager()
                .createAdNative(Utils.getApp())
                .loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                        if (ads.isNullOrEmpty()) return

                        // A dislike hides and empties the container; the ad stays tracked until
                        // onDestroy.
                        bindAdListener(activity, adKey, ads[0], object : AdListener {
                            override fun onSelected(
                                position: Int,
                                value: String?,
                                enforce: Boolean
                            ) {
                                viewGroup.visibility = View.GONE
                                viewGroup.removeAllViews()
                            }

                            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                            }

                        })
                        // The ad and the container are both keyed by the name of the container's
                        // context, so this banner is tracked even when activity is null.
                        mapAddAd(viewGroup.context.getSimpleName(), ads[0])
                        mapAddView(viewGroup.context.getSimpleName(), viewGroup)
                        listener?.onLoadNativeExpressAdSuccess(ads[0])
                        viewGroup.visibility = View.VISIBLE
                        viewGroup.removeAllViews()
                        val expressAdView = ads[0].expressAdView
                        // The express view is attached directly when it has no parent. Otherwise
                        // its current parent is emptied first, because a view can belong to only
                        // one parent.
                        if (expressAdView.getParent() == null) {
                            viewGroup.addView(expressAdView)
                        } else {
                            (expressAdView.getParent() as ViewGroup).removeAllViews()
                            viewGroup.addView(expressAdView)
                        }
                    }

                    // On error, the container is hidden and the code is reported; the listener is
                    // not told.
                    override fun onError(code: Int, message: String) {
                        viewGroup.visibility = View.GONE
                        NetManager.saveAd("穿山甲错误码", adKey, "$code", errorCode = "错误码")
                    }

                })
        }
    }

    /**
     * 加载Draw信息流广告
     */
    fun loadDrawFeedAd(
        activity: Activity? = ActivityManager.getCurrentActivity(),
        adKey: String,
        viewGroup: ViewGroup,
        isShow: Boolean = true,
        listener: AdListener? = null
    ) {
        // When ads are off, the container is emptied and hidden, and the caller gets
        // onAdCloseOrNotCanShowAd.
        if (!Constant.canShowAd) {
            viewGroup.removeAllViews()
            viewGroup.visibility = View.GONE
            listener?.onAdCloseOrNotCanShowAd()
            return
        }
        viewGroup.post {
            // Same width fallback as loadFeedAd: if the container is 0 wide, the screen width is
            // used, and the height is passed as it is.
            var adWidth = viewGroup.width
            adWidth = if (adWidth == 0) ScreenUtil.getScreenWidth() else adWidth
            val adHeight = viewGroup.height
            val adSlot = AdSlot.Builder()
                .setCodeId(adKey)
                .setImageAcceptedSize(adWidth, adHeight)
                .setAdCount(1) // 请求广告数量为1条
                .build()
            //step4:加载信息流广告，调用信息流广告异步请求接口，对请求回调的广告作渲染处理
            TTAdSdk.getAdManager()
                .createAdNative(activity)
                .loadDrawFeedAd(adSlot, object : TTAdNative.DrawFeedAdListener {
                    override fun onError(code: Int, message: String) {
                        NetManager.saveAd("穿山甲错误码", adKey, "$code", errorCode = "错误码")
                        listener?.onError(code, message)
                    }

                    // Only the first ad is used, and only when it has a mediation manager and is
                    // express. The extension then attaches the view and tracks it on render. When
                    // isShow is false, the listener is set but render is not called, so this call
                    // displays nothing.
                    override fun onDrawFeedAdLoad(ads: MutableList<TTDrawFeedAd>?) {
                        if (ads.isNullOrEmpty()) return
                        val ad = ads[0]
                        val mediationManager = ad.mediationManager
                        if (mediationManager != null) {
                            if (mediationManager.isExpress) {
                                ad.setExpressRenderListener(activity, adKey, viewGroup, listener)
                                if (isShow){
                                    ad.render()
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * 加载Loading框
     */
    private fun loadLoadingDialog(activity: Activity? = ActivityManager.getCurrentActivity()): LoadingDialog? {
        // Returns null when there is no activity, which is why every caller uses safe calls on the
        // dialog. setCancelable(false) stops the user from cancelling it with the back key.
        if (activity == null) return null
        return LoadingDialog(activity).apply {
            setCancelable(false)
        }
    }

}
