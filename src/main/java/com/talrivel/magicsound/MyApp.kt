/*
 * Application subclass whose onCreate sets up the process-wide instance, utility and cache
 * helpers, Koin injection with appModule, bottom-styled toasts and an early push setup. A separate
 * init step, which must be called explicitly, records device identifiers, registers the WeChat
 * API, starts crash reporting and activity tracking, empties a cache folder, starts the Pangle ad
 * SDK once and starts Umeng push. The companion's instance and wxApi are shared globals: instance
 * is usable only after onCreate, and wxApi stays null until init runs.
 */
package com.talrivel.magicsound

import android.app.Application
import app.base.ad.config.AdConfig
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.common.frame.bean.MessageEvent
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.DeviceUtil
import com.common.frame.utils.FileUtil
import com.common.frame.utils.Preference
import com.common.frame.utils.Res
import com.common.frame.utils.Utils
import com.common.frame.widget.BottomToastBlackStyle
import com.hjq.toast.ToastUtils
import com.common.frame.utils.CacheManager
import com.talrivel.magicsound.cache.androidId
import com.talrivel.magicsound.cache.imei
import com.talrivel.magicsound.cache.isFirstStartApp
import com.talrivel.magicsound.cache.mac
import com.talrivel.magicsound.cache.oaid
import com.talrivel.magicsound.di.appModule
import com.talrivel.magicsound.push.PushHelper
import com.talrivel.magicsound.utils.AppUtil
import com.talrivel.magicsound.utils.AdLoadCallback
import com.talrivel.magicsound.utils.CrashUtil
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import java.io.File

class MyApp : Application() {
    companion object {
        /**
         * lateinit, so any read before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApp

        var wxApi: IWXAPI? = null
    }

    /**
     * Stored through Preference under the key "umengPid", with an empty-string default.
     */
    var uPid: String by Preference("umengPid", "")

    override fun onCreate() {
        super.onCreate()

        // Assigned before any other startup call, so MyApp.instance is already set for the rest of
        // onCreate.
        instance = this
        Utils.init(this)
        CacheManager.init(this)

        startKoin {
            androidContext(this@MyApp)
            modules(appModule)
        }


        ToastUtils.init(this,BottomToastBlackStyle())

        PushHelper.preInit(this)
    }

    fun init() {
            // Android ID and IMEI are captured only on the first launch; the flag is cleared
            // before they are read, so later launches skip this block.
            if (isFirstStartApp) {
                isFirstStartApp = false
                androidId = DeviceUtil.getAndroidID()
                imei = AppUtil.getIMEI()
            }
            // Unlike the IDs above, the MAC lookup repeats on every init until a non-blank value
            // has been stored.
            if (mac.isBlank()) {
                mac = DeviceUtil.getMacAddressByNetworkInterface()
            }
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
            wxApi?.registerApp("YOUR_WECHAT_APP_ID")

            CrashUtil.init(this)
            ActivityManager.init(this)

            FileUtil.delAllFile(getExternalCacheDir()?.absolutePath + File.separator + "MagicSoundFree")

            // The ad SDK is set up at most once per AdConfig.initialized lifetime; on later init
            // calls an "adLoad" MessageEvent is posted on the default EventBus instead.
            if (!AdConfig.initialized) {
                TTAdSdk.init(this, TTAdConfig.Builder()
                         .appId("YOUR_PANGLE_APP_ID")
                         .useTextureView(true)
                         .appName(Res.getString(R.string.app_name))
                         .allowShowNotify(true)
                         .supportMultiProcess(false).build())

                TTAdSdk.start(AdLoadCallback())
                // The flag is set as soon as start is called, not when AdLoadCallback reports
                // back.
                AdConfig.initialized = true

            } else {
                EventBus.getDefault().post(MessageEvent("adLoad", null))
            }
            initUM()
            UMConfigure.setLogEnabled(false)

            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

            try {
                // oaid changes only when the callback delivers a non-null value; any exception
                // from getOaid is caught and dropped, so init still returns normally.
                UMConfigure.getOaid(this) { oAid -> if (oAid != null) oaid = oAid }
            } catch (e: java.lang.Exception) {
            }
    }

    private fun initUM(){
        // In the main process PushHelper.init runs on a new background thread; in any other
        // process it runs synchronously on the calling thread.
        if (UMUtils.isMainProgress(this)) {
            Thread {
                PushHelper.init(applicationContext)
            }.start()

        } else {
            PushHelper.init(applicationContext)
        }
    }
}
