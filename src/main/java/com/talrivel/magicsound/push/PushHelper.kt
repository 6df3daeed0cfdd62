/*
 * Sets up the Umeng SDK in two stages that share one app key and the channel from AppUtil. preInit
 * only registers them, while init performs the full phone initialisation, switches analytics to
 * automatic page collection, then registers the WeChat and QQ login and share keys before the push
 * hooks run.
 */
package com.talrivel.magicsound.push

import android.content.Context
import com.talrivel.magicsound.utils.AppUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

object PushHelper {

    private val TAG = "PushHelper"

    //设置平台appkey
    private fun initPlatformKeys() {
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
        // WeChat and QQ use the same FileProvider class name for passing files to those apps.
        PlatformConfig.setWXFileProvider("com.talrivel.magicsound.utils.MyFileProvider")

        // QQ和ｑｚｏｎｅ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        PlatformConfig.setQQFileProvider("com.talrivel.magicsound.utils.MyFileProvider")
    }

    // 友盟SDK预初始化
    fun preInit(context: Context?) {
        // Context is nullable here, unlike in init, and is passed to the SDK unchecked.
        UMConfigure.preInit(
            context,
            "YOUR_UMENG_APPKEY",
            AppUtil.getChannel()
        )
    }

    fun init(context: Context) {
        UMConfigure.init(
            context,
            "YOUR_UMENG_APPKEY",
            AppUtil.getChannel(),
            UMConfigure.DEVICE_TYPE_PHONE,
            "YOUR_UMENG_MESSAGE_SECRET"
        )
        //页面收集模式: Auto页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        //设置第三方登录/分享平台的AppID和AppSecret
        initPlatformKeys()

        pushAdvancedFunction(context)

        registerDeviceChannel(context)
    }

    private fun registerDeviceChannel(context: Context) {
    }

    private fun pushAdvancedFunction(context : Context) {
    }
}
