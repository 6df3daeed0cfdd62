/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Every method except download is a
 * suspend function that returns the shared HttpResponse wrapper, typed to the expected payload.
 * Parameters are sent as @Query, so even the POST calls carry their arguments in the URL query
 * string. Only icon, which is multipart, and save, which uses @Body, send a request body.
 */
package com.talrivel.magicsound.http

import com.common.frame.bean.HttpResponse
import com.talrivel.magicsound.bean.AppInfo
import com.talrivel.magicsound.bean.CollectBean
import com.talrivel.magicsound.bean.MyInfo
import com.talrivel.magicsound.bean.PayBean
import com.talrivel.magicsound.bean.SoundItem
import com.talrivel.magicsound.bean.SoundList
import com.talrivel.magicsound.bean.UserBean
import com.talrivel.magicsound.bean.VoiceList
import com.talrivel.magicsound.bean.VoicePacketItem
import com.talrivel.magicsound.bean.VoicePacketList
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface HttpApi {

    /**
     * /vc/accesstoken
     */
    @GET("/vc/accesstoken")
    suspend fun aliToken(): HttpResponse<String>

    /**
     * /vc/cancelstore
     */
    @POST("/vc/cancelstore")
    suspend fun cancelCollect(
            @Query("id") id: Int
    ): HttpResponse<Any>

    /**
     * /vc/category
     */
    @GET("/vc/category")
    suspend fun category(): HttpResponse<List<VoicePacketList>>

    /**
     * /vc/categorydatause
     */
    @POST("/vc/categorydatause")
    suspend fun categoryUse(
            @Query("tid") tid: Int, @Query("type") type: String?
    ): HttpResponse<Any>

    /**
     * /vc/savestore
     */
    @POST("/vc/savestore")
    suspend fun collect(
            @Query("vid") vid: Int
    ): HttpResponse<Any>

    /**
     * /vc/customuse
     */
    @POST("/vc/customuse")
    suspend fun customUse(
            @Query("id") id: Int
    ): HttpResponse<Any>

    /**
     * /vc/experience
     */
    @POST("/vc/experience")
    suspend fun experience(): HttpResponse<List<SoundItem>>

    /**
     * /lmessage/leaveMessage    用户反馈提交
     */
    @POST("/lmessage/leaveMessage")
    suspend fun feedback(
            @Query("content") content: String
    ): HttpResponse<Any>


    @Streaming
    @GET
    fun download(@Url url: String?): Flowable<ResponseBody>

    /**
     * /start/up  获取应用信息
     */
    @POST("/start/up")
    suspend fun getAppInfo(
            @Query("udid") udid: String, @Query("channel") channel: String, @Query("sysOs") sysOs: String
            , @Query("productVersion") productVersion: String, @Query("sysVersion") sysVersion: String
            , @Query("deviceBrand") deviceBrand: String, @Query("deviceModel") deviceModel: String
            , @Query("androidid") androidId: String, @Query("imei") imei: String, @Query("mac") mac: String
            , @Query("umengPid") umengPid: String, @Query("oaid") oaid: String, @Query("efrom") eFrom: String
    ): HttpResponse<AppInfo>

    /**
     * /vc/data
     */
    @GET("/vc/data")
    suspend fun getVoicePacketDetail(
        @Query("tid") tid: String
    ): HttpResponse<VoiceList>

    /**
     * /user/icon  头像更改
     */
    @Multipart
    @POST("/user/icon")
    suspend fun icon(
            @Part imgFile: MultipartBody.Part
    ): HttpResponse<String>

    /**
     * /user/login
     */
    @POST("/user/login")
    suspend fun login(
        @Query("udid") udid: String, @Query("phone") phone: String?, @Query("code") code: String?, @Query("sysOs") sysOs: String
    ): HttpResponse<UserBean>

    /**
     * /user/myInfo
     */
    @POST("/user/myInfo")
    suspend fun myInfo(
            @Query("sysOs") sysOs: String
    ): HttpResponse<MyInfo>

    /**
     * /paylist/android  充值列表
     */
    @GET("/paylist/android")
    suspend fun payList(): HttpResponse<PayBean>

    /**
     * /event/save
     */
    @POST("/event/save")
    suspend fun save(@Body body: RequestBody): HttpResponse<Any>

    /**
     * /vc/search
     */
    @GET("/vc/search")
    suspend fun search(
            @Query("content") content: String
    ): HttpResponse<List<VoicePacketItem>>

    /**
     * /vc/custom
     */
    @POST("/vc/custom")
    suspend fun soundList(): HttpResponse<List<SoundList>>

    /**
     * /vc/storelist
     */
    @GET("/vc/storelist")
    suspend fun storeList(): HttpResponse<List<CollectBean>>


    /**
     * /start/umengpid
     */
    @POST("/start/umengpid")
    suspend fun umPid(
            @Query("umengPid") umengPid: String
    ): HttpResponse<Any>


    /**
     * /user/cancel    用户注销
     */
    @POST("/user/cancel")
    suspend fun userCancel(): HttpResponse<Any>

    /**
     * Takes only a phone number, the same nullable value that login accepts; a null phone drops
     * the parameter from the URL.
     */
    @POST("/user/code")
    suspend fun userCode(
            @Query("phone") phone: String?
    ): HttpResponse<Any>

    /**
     * /user/wxlogin
     */
    @POST("/user/wxlogin")
    suspend fun wxLogin(
            @Query("code") code: String
    ): HttpResponse<UserBean>
}
