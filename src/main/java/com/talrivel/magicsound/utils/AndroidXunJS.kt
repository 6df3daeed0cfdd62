/*
 * Bridges a web page in the app's WebView to native code through the Activity it holds. Each
 * @JavascriptInterface method can be called from page script once an instance is registered on a
 * WebView. The page can read user and device data as JSON strings, close the host screen, or open
 * the login, main and agreement screens. Most navigation methods catch and print exceptions, so a
 * failure does not propagate back into the page script.
 */
package com.talrivel.magicsound.utils

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import com.common.frame.utils.DeviceUtil
import com.common.frame.utils.NetworkUtil
import com.google.gson.Gson
import com.talrivel.magicsound.WebActivity
import com.talrivel.magicsound.bean.EventJson
import com.talrivel.magicsound.bean.UserInfo
import com.talrivel.magicsound.cache.androidId
import com.talrivel.magicsound.cache.imei
import com.talrivel.magicsound.cache.mac
import com.talrivel.magicsound.cache.oaid
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.ui.login.LoginActivity
import com.talrivel.magicsound.ui.main.MainActivity
import java.util.Date

class AndroidXunJS(
    var activity: Activity
) {
    /**
     * Returns JSON in which nickname carries Constant.userId and openId carries the cached
     * androidId, while headImg is always empty.
     */
    @JavascriptInterface
    fun getUserInfo(): String? {
        return Gson().toJson(
            UserInfo(
                headImg = ""
                ,
                nickname = Constant.userId
                ,
                openId = androidId
            )
        )
    }

    @JavascriptInterface
    fun closePage() {
        try {
            activity.finish()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a fixed payment-click event, filling device fields from the cache values and device
     * utilities at call time. The timestamp is the current epoch milliseconds as a string, and a
     * serialization failure yields null instead of an exception in script.
     */
    @JavascriptInterface
    fun getEventData(): String? {
        val eventJson = EventJson(
            "", androidId
            , Constant.userId, "h5", ""
            , "支付", "click", "支付", "首頁"
            , "", "", AppUtil.getChannel()
            , NetworkUtil.getNetworkType().name, DeviceUtil.getSDKVersionName()
            , "V1.1.8", Date().time.toString(), "", ""
            , "", "", "", mac, imei
            , "", androidId, DeviceUtil.getManufacturer(), DeviceUtil.getModel(), "com.talrivel.magicsound", oaid
        )
        return try {
            Gson().toJson(eventJson)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JavascriptInterface
    fun toLoginPage() {
        try {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun toMainPage() {
        try {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun goMine() {
        try {
            val intent = Intent(activity, MainActivity::class.java)
            // Clearing the task leaves MainActivity as the task's only screen, without finishing
            // the host explicitly.
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun toWebUser() {
        WebActivity.startTo(
            activity, "http://cdn.example/voice/agreement/userAgree.html", "用户协议", "用户协议"
        )
    }
}
