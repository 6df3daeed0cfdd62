/*
 * Wraps the Retrofit HttpApi in one object: most methods are suspend functions that forward their
 * arguments to the matching remote call and return its HttpResponse. Some calls add stored
 * identity values (oaid, umengPid, userId) and device details read through Preference delegates
 * and DeviceUtil. umPid, save and saveAd do not suspend; they hand the call to
 * NetLaunchManager.launchRequest and return nothing. save and saveAd first serialize an event bean
 * with Gson into a JSON request body.
 */
package com.talrivel.magicsound.http

import com.common.frame.bean.HttpResponse
import com.common.frame.net.NetLaunchManager
import com.common.frame.utils.DeviceUtil
import com.common.frame.utils.NetworkUtil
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
import com.talrivel.magicsound.cache.getAndroidId
import com.talrivel.magicsound.cache.getImei
import com.talrivel.magicsound.cache.getMac
import com.talrivel.magicsound.utils.AppUtil
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object NetManager {

    /**
     * Built on first use and shared by save and saveAd.
     */
    private val gson by lazy { Gson() }

    /**
     * Read through a Preference delegate under the key "oaid"; sent by getAppInfo, save and
     * saveAd.
     */
    private val oaid by Preference("oaid", "")

    private val umengPid by Preference("umengPid", "")

    /**
     * Sent as the first field of every EventBean and AdEventBean.
     */
    private val userId by Preference("userId", "")

    /**
     * Resolved lazily, so RetrofitHelper.httpApi is not touched until the first request.
     */
    val remote: HttpApi by lazy { RetrofitHelper.httpApi }

    suspend fun wxLogin(code: String): HttpResponse<UserBean> = remote.wxLogin(code)

    /**
     * The Android id is sent as the device identifier, along with the fixed platform "android".
     */
    suspend fun login(account: String?, password: String?): HttpResponse<UserBean> =
        remote.login(getAndroidId(), account, password, "android")

    suspend fun userCode(code: String?): HttpResponse<Any> = remote.userCode(code)

    suspend fun getAppInfo(): HttpResponse<AppInfo> {
        with(DeviceUtil) {
            // Arguments are positional, so their order must match HttpApi.getAppInfo;
            // getAndroidId() is passed twice.
            return remote.getAppInfo(
                getAndroidId(),
                AppUtil.getChannel(),
                "android",
                "V1.2.1",
                getSDKVersionName(),
                getManufacturer(),
                getModel(),
                getAndroidId(),
                getImei(),
                getMac(),
                umengPid,
                oaid,
                "funcs",
                NetworkUtil.isVPN()
            )
        }
    }

    suspend fun myInfo(): HttpResponse<MyInfo> = remote.myInfo("android")

    suspend fun feedback(content: String): HttpResponse<Any> = remote.feedback(content)

    suspend fun icon(file: File): HttpResponse<String> {
        // Sent as a multipart part named "icon" that carries the file's own name, always typed
        // image/png whatever the file holds.
        return remote.icon(
            MultipartBody.Part.createFormData(
                "icon",
                file.name,
                RequestBody.create("image/png".toMediaTypeOrNull(), file)
            )
        )
    }

    /**
     * Fire-and-forget: the request is launched and the caller gets no result.
     */
    fun umPid(umPid: String) {
        NetLaunchManager.launchRequest({
            remote.umPid(umPid)
        })
    }

    /**
     * type 0 maps to "view" and any other value to "click". For example, save(title = "Home")
     * sends view, while save(type = 1, title = "Play") sends click.
     */
    fun save(url: String = "", type: Int = 0, title: String, mode: String = "") {
        val bodyJson = try {
            gson.toJson(
                EventBean(
                    userId,
                    oaid,
                    url,
                    if (type == 0) "view" else "click",
                    title,
                    mode,
                    "",
                    ""
                )
            )
        } catch (e: Exception) {
            // If serialization fails, the stack trace is printed and an empty body is still
            // posted.
            e.printStackTrace()
            ""
        }
        val body = bodyJson.toRequestBody("application/json;charset=UTF-8".toMediaType())
        // Runs through launchRequest, so callers don't suspend; the response is not used here.
        NetLaunchManager.launchRequest({
            remote.save(body)
        })
    }

    fun saveAd(
        title: String,
        innerMedia: String = "",
        outerMedia: String = "",
        referer: String = "",
        power: String = "",
        mode: String = ""
    ) {
        // The event kind is always "view". mode goes into AdEventBean before power, the reverse of
        // this method's parameter order. A serialization failure is swallowed without logging.
        val bodyJson = try {
            gson.toJson(
                AdEventBean(
                    userId,
                    oaid,
                    title,
                    innerMedia,
                    outerMedia,
                    referer,
                    mode,
                    power,
                    "view"
                )
            )
        } catch (e: Exception) {
            ""
        }
        val body = bodyJson.toRequestBody("application/json;charset=UTF-8".toMediaType())
        NetLaunchManager.launchRequest({
            // Ad events are posted to the same save endpoint as ordinary events.
            remote.save(body)
        })
    }

    suspend fun storeList(): HttpResponse<List<CollectBean>> = remote.storeList()

    suspend fun payList(): HttpResponse<PayBean> = remote.payList()

    suspend fun userCancel(): HttpResponse<Any> = remote.userCancel()

    suspend fun experience(): HttpResponse<List<SoundItem>> = remote.experience()

    suspend fun aliToken(): HttpResponse<String> = remote.aliToken()

    suspend fun soundList(): HttpResponse<List<SoundList>> = remote.soundList()

    suspend fun search(keyword: String): HttpResponse<List<VoicePacketItem>> =
        remote.search(keyword)

    suspend fun collect(id: Int): HttpResponse<Any> = remote.collect(id)

    suspend fun cancelCollect(id: Int): HttpResponse<Any> = remote.cancelCollect(id)

    suspend fun category(): HttpResponse<List<VoicePacketList>> = remote.category()

    /**
     * name defaults to null and is passed through unchanged.
     */
    suspend fun categoryUse(categoryId: Int, name: String? = null): HttpResponse<Any> =
        remote.categoryUse(categoryId, name)

    suspend fun customUse(id: Int): HttpResponse<Any> = remote.customUse(id)

    /**
     * Takes the id as a String, unlike collect and customUse, which take an Int.
     */
    suspend fun getVoicePacketDetail(id: String): HttpResponse<VoiceList> =
        remote.getVoicePacketDetail(id)
}
