/*
 * Adapts the Retrofit API for the rest of the app, forwarding most calls unchanged and filling in
 * the arguments that come from the device or stored preferences. oaid, umengPid and userId are
 * read through Preference delegates, while androidId, imei and mac come from the cache package.
 * The event methods save and saveAd build a bean, serialize it to JSON with a lazily created Gson
 * and post it to the same endpoint.
 */
package com.talrivel.magicsound.http

import com.common.frame.bean.HttpResponse
import com.common.frame.utils.DeviceUtil
import com.common.frame.utils.Preference
import com.google.gson.Gson
import com.talrivel.magicsound.bean.AdEventBean
import com.talrivel.magicsound.bean.AppInfo
import com.talrivel.magicsound.bean.CollectBean
import com.talrivel.magicsound.bean.EventBean
import com.talrivel.magicsound.bean.MyInfo
import com.talrivel.magicsound.bean.PayBean
import com.talrivel.magicsound.bean.SoundItem
import com.talrivel.magicsound.bean.SoundList
import com.talrivel.magicsound.bean.UserBean
import com.talrivel.magicsound.bean.VoiceList
import com.talrivel.magicsound.bean.VoicePacketItem
import com.talrivel.magicsound.bean.VoicePacketList
import com.talrivel.magicsound.cache.androidId
import com.talrivel.magicsound.cache.imei
import com.talrivel.magicsound.cache.mac
import com.talrivel.magicsound.utils.AppUtil
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class HttpRepository(
        val remote: HttpApi
) {

    private val gson by lazy { Gson() }
    private val oaid by Preference("oaid", "")
    private val umengPid by Preference("umengPid", "")
    private val userId by Preference("userId", "")

    suspend fun aliToken(): HttpResponse<String> = remote.aliToken()

    suspend fun cancelCollect(id: Int): HttpResponse<Any> = remote.cancelCollect(id)

    suspend fun category(): HttpResponse<List<VoicePacketList>> = remote.category()

    suspend fun categoryUse(id: Int, type: String? = null): HttpResponse<Any> = remote.categoryUse(id, type)

    suspend fun collect(vid: Int): HttpResponse<Any> = remote.collect(vid)

    suspend fun customUse(id: Int): HttpResponse<Any> = remote.customUse(id)

    suspend fun experience(): HttpResponse<List<SoundItem>> = remote.experience()

    suspend fun feedback(content: String): HttpResponse<Any> = remote.feedback(content)

    suspend fun getAppInfo(): HttpResponse<AppInfo> {
        // androidId is passed both as udid and as androidid. The product version "V1.1.8" and the
        // efrom value "funcs" are fixed here, and "funcs" matches the e_efrom header that
        // HeaderInterceptor adds.
        return remote.getAppInfo(androidId, AppUtil.getChannel(), "android",
                "V1.1.8", DeviceUtil.getSDKVersionName(), DeviceUtil.getManufacturer(),
                DeviceUtil.getModel(), androidId, imei, mac, umengPid, oaid, "funcs")
    }

    suspend fun getVoicePacketDetail(tid: String): HttpResponse<VoiceList> = remote.getVoicePacketDetail(tid)

    suspend fun icon(file: File): HttpResponse<String> {
        // The part is named "icon", keeps the file's own name and is always labelled image/png,
        // whatever the file's real format.
        return remote.icon(MultipartBody.Part.createFormData("icon", file.name, RequestBody.create("image/png".toMediaTypeOrNull(), file)))
    }

    suspend fun login(phone: String?, code: String?): HttpResponse<UserBean> = remote.login(androidId, phone, code, "android")

    suspend fun myInfo(): HttpResponse<MyInfo> = remote.myInfo("android")

    suspend fun payList(): HttpResponse<PayBean> = remote.payList()

    suspend fun save(url: String, etypeInt: Int, title: String, mode: String): HttpResponse<Any> {
        // Only 0 maps to "view"; any other value, such as 1 or -1, is sent as "click".
        val eventType = if (0 == etypeInt) "view" else "click"
        val eventBean = EventBean(userId, oaid = oaid, url = url, etype = eventType, title = title, mode = mode, innerMedia = "", outerMedia = "")
        // If serialization throws, the stack trace is printed and an empty string is posted as the
        // body instead of failing the call.
        val json = try {
            gson.toJson(eventBean)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val requestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        return remote.save(requestBody)
    }

    suspend fun saveAd(title: String, innerMedia: String?, outerMedia: String?, referer: String?, power: String?, mode: String? = ""): HttpResponse<Any> {
        // The last argument is the fixed string "view", the same value save uses for etypeInt 0.
        // Gson omits null fields by default, so a null innerMedia, outerMedia, referer or power is
        // left out of the JSON.
        val eventBean = AdEventBean(userId, oaid = oaid, title, innerMedia, outerMedia, url = referer, mode, power, "view")
        // Same empty-body fallback as save, but here the exception is not printed.
        val json = try {
            gson.toJson(eventBean)
        } catch (e: Exception) {
            ""
        }
        val requestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        return remote.save(requestBody)
    }

    suspend fun search(content: String): HttpResponse<List<VoicePacketItem>> = remote.search(content)

    suspend fun soundList(): HttpResponse<List<SoundList>> = remote.soundList()

    suspend fun storeList(): HttpResponse<List<CollectBean>> = remote.storeList()

    suspend fun umPid(umPid: String): HttpResponse<Any> = remote.umPid(umPid)

    suspend fun userCancel(): HttpResponse<Any> = remote.userCancel()

    suspend fun userCode(phone: String?): HttpResponse<Any> = remote.userCode(phone)

    suspend fun wxLogin(code: String): HttpResponse<UserBean> = remote.wxLogin(code)
}
