/*
 * Reads app and device facts from the application context in Utils.app: package name, version code
 * and name, IMEI via reflection, and the distribution channel. getChannel prefers a
 * hume_channel_id entry from JSON channel config held by ChannelCache, which it initializes once.
 * Otherwise it falls back to the MTA_CHANNEL manifest meta-data. The channel flags at the end
 * recompare its result on every read. Lookups report failure as an empty string, -1 or null
 * instead of throwing.
 */
package com.talrivel.magicsound.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import apk.channel.reader.cache.ChannelCache
import com.common.frame.utils.Utils
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.Objects

object AppUtil {
    /**
     * True for null, empty or whitespace-only input; the first non-whitespace character ends the
     * scan with false.
     */
    private fun isSpace(s: String?): Boolean {
        if (s == null) return true
        var i = 0
        val len = s.length
        while (i < len) {
            if (!Character.isWhitespace(s[i])) {
                return false
            }
            ++i
        }
        return true
    }

    @SuppressLint("MissingPermission")
    fun getIMEI(): String {
        var imei = ""

        try {
            val tm = Utils.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val method = tm.javaClass.getMethod("getImei")
            imei = method.invoke(tm) as String
        } catch (e: Exception) {
        }

        return imei
    }

    val appPackageName: String
        get() {
            return Utils.app.packageName
        }

    val appVersionCode: Int
        get() {
            return getAppVersionCode(Utils.app.packageName)
        }

    val appVersionName: String?
        get() {
            return getAppVersionName(Utils.app.packageName)
        }

    /**
     * Returns -1 for a blank name or a package that is not installed, which lets callers tell
     * failure from a real code.
     */
    fun getAppVersionCode(packageName: String): Int {
        if (isSpace(packageName)) return -1
        try {
            val pm: PackageManager = Utils.app.packageManager
            val pi = pm.getPackageInfo(packageName, 0)
            return pi?.versionCode ?: -1
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return -1
        }
    }

    fun getAppVersionName(packageName: String): String? {
        // Returns null on the same failures where the version code returns -1.
        if (isSpace(packageName)) return null
        try {
            val pm: PackageManager = Utils.app.packageManager
            val pi = pm.getPackageInfo(packageName, 0)
            return pi?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 获取渠道名, 优先取渠道配置中的hume_channel_id,没有的取applicationMeta标记的
     *
     * @return 渠道名
     */
    fun getChannel(): String {
        var channel: String? = ""
        val mContext: Context = Utils.app
        // The cache is initialized only on the first call and the flag is set afterwards, so later
        // calls reuse the loaded channels.
        if (!ChannelCache.initialized) {
            ChannelCache.initialize(mContext)
            ChannelCache.initialized = true
        }
        // The config is the first non-empty of the two cached entries, checked in index order.
        val config: String = if (!TextUtils.isEmpty(ChannelCache.channels[0])) {
            ChannelCache.channels[0]
        } else if (!TextUtils.isEmpty(ChannelCache.channels[1])) {
            ChannelCache.channels[1]
        } else {
            ""
        }
        var map: MutableMap<Any?, Any?>? = null
        if (!TextUtils.isEmpty(config)) {
            var configJson: JSONObject?
            try {
                // Every key is copied with getString, while malformed JSON leaves map null so the
                // manifest fallback runs. For example, config {"hume_channel_id":"bd3"} gives
                // channel bd3 and skips the meta-data.
                configJson = JSONObject(config)
                val iter: MutableIterator<*> = configJson.keys()
                val channelMap: MutableMap<Any?, Any?> = HashMap<Any?, Any?>()
                while (iter.hasNext()) {
                    val key = iter.next().toString()
                    val cvalue = configJson.getString(key)
                    channelMap.put(key, cvalue)
                }
                map = channelMap
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        if (map != null && map.size > 0) {
            channel = map.get("hume_channel_id") as String?
        }
        // Also reached when the config has no hume_channel_id, since map.get then yields null.
        if (TextUtils.isEmpty(channel)) {
            val pm: PackageManager = Utils.app.packageManager
            try {
                val appInfo: ApplicationInfo =
                    pm.getApplicationInfo(Utils.app.packageName, PackageManager.GET_META_DATA)
                // Falls back to the MTA_CHANNEL meta-data. If it is missing, the exception is
                // swallowed and the channel is empty.
                channel = Objects.requireNonNull(appInfo.metaData.get("MTA_CHANNEL")).toString()
            } catch (e: java.lang.Exception) {
            }
        }
        // Callers never get null; they get an empty string when neither source supplies a channel.
        return channel ?: ""
    }

    /**
     * Each read of these flags recomputes the channel, including the JSON parsing, rather than
     * caching it.
     */
    val isXiaoMi: Boolean
        get() {
            if (TextUtils.equals(getChannel(), "xiaomi")) {
                return true
            }
            return false
        }
    val isHuaWei: Boolean
        get() {
            if (TextUtils.equals(getChannel(), "huawei")) {
                return true
            }
            return false
        }
    val isViVo: Boolean
        get() {
            if (TextUtils.equals(getChannel(), "vivo")) {
                return true
            }
            return false
        }
    val isBd3: Boolean
        get() {
            return TextUtils.equals(getChannel(), "bd3")
        }
}
