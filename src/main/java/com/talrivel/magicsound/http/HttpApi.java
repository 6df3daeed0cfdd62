/*
 * Declares the app's server endpoints as a Retrofit service interface, one method per relative
 * path. Arguments travel as URL query parameters through @Query even on POST calls. Only icon
 * sends a multipart part, and only save sends a raw request body. Each method takes a trailing
 * Continuation and returns Object, which is the shape of a Kotlin suspend function, so coroutine
 * callers receive the decoded HttpResponse wrapping the typed payload. The startup call reports
 * device identifiers and yields AppInfo, the two login calls yield UserBean, and the vc paths
 * serve voice sources, saves, search and categories.
 */
package com.talrivel.magicsound.http;

import com.common.frame.bean.HttpResponse;
import com.talrivel.magicsound.bean.AppInfo;
import com.talrivel.magicsound.bean.CollectBean;
import com.talrivel.magicsound.bean.MyInfo;
import com.talrivel.magicsound.bean.PayBean;
import com.talrivel.magicsound.bean.SoundItem;
import com.talrivel.magicsound.bean.SoundList;
import com.talrivel.magicsound.bean.UserBean;
import com.talrivel.magicsound.bean.VoiceList;
import com.talrivel.magicsound.bean.VoicePacketItem;
import com.talrivel.magicsound.bean.VoicePacketList;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface HttpApi {
    /**
     * 获取app信息
     */
    @POST("/start/up")
    @Nullable
    Object getAppInfo(@Query("udid") @NotNull String udid,
                      @Query("channel") @NotNull String channel,
                      @Query("sysOs") @NotNull String sysOs,
                      @Query("productVersion") @NotNull String productVersion,
                      @Query("sysVersion") @NotNull String sysVersion,
                      @Query("deviceBrand") @NotNull String deviceBrand,
                      @Query("deviceModel") @NotNull String deviceModel,
                      @Query("androidid") @NotNull String androidid,
                      @Query("imei") @NotNull String imei,
                      @Query("mac") @NotNull String mac,
                      @Query("umengPid") @NotNull String umengPid,
                      @Query("oaid") @NotNull String oaid,
                      @Query("efrom") @NotNull String from,
                      @Query("openvp") boolean vpnOpen,
                      @NotNull Continuation<? super HttpResponse<AppInfo>> continuation);

    //更新umengPid
    @POST("/start/umengpid")
    @Nullable
    Object umPid(@Query("umengPid") @NotNull String umengPid,
                 @NotNull Continuation<? super HttpResponse<? extends Object>> continuation);

    /**
     * app退出登录
     */
    @POST("/user/cancel")
    @Nullable
    Object userCancel(@NotNull Continuation<? super HttpResponse<? extends Object>> continuation);

    /**
     * 获取验证码
     */
    @POST("/user/code")
    @Nullable
    Object userCode(@Query("phone") @Nullable String phone,
                    @NotNull Continuation<? super HttpResponse<? extends Object>> continuation);

    /***
     * 手机号登录
     */
    @POST("/user/login")
    @Nullable
    Object login(
        @Query("udid") @NotNull String udid,
        @Query("phone") @Nullable String phone,
        @Query("code") @Nullable String code,
        @Query("sysOs") @NotNull String sysOs,
        @NotNull Continuation<? super HttpResponse<UserBean>> continuation);

    /**
     * 微信登录
     *  code	微信授权码
     */
    @POST("/user/wxlogin")
    @Nullable
    Object wxLogin(
        @Query("code") @NotNull String code,
        @NotNull Continuation<? super HttpResponse<UserBean>> continuation);

    /**
     * 获取我的信息
     */
    @POST("/user/myInfo")
    @Nullable
    Object myInfo(@Query("sysOs") @NotNull String sysOs,
                  @NotNull Continuation<? super HttpResponse<MyInfo>> continuation);

    /**
     * 头像上传
     */
    @Multipart
    @POST("/user/icon")
    @Nullable
    Object icon(
        @Part @NotNull MultipartBody.Part iconMap,
        @NotNull Continuation<? super HttpResponse<String>> continuation);

    /**
     * 阿里云获取token
     */
    @GET("/vc/accesstoken")
    @Nullable
    Object aliToken(@NotNull Continuation<? super HttpResponse<String>> continuation);

    /**
     * 使用自定义音源
     */
    @POST("/vc/customuse")
    @Nullable
    Object customUse(
        @Query("id") int tid,
        @NotNull Continuation<? super HttpResponse<? extends Object>> continuation);


    /**
     * 推荐体验
     */
    @POST("/vc/experience")
    @Nullable
    Object experience(@NotNull Continuation<? super HttpResponse<? extends List<SoundItem>>> continuation);

    /**
     * 自定义音源列表
     */
    @POST("/vc/custom")
    @Nullable
    Object soundList(@NotNull Continuation<? super HttpResponse<? extends List<SoundList>>> continuation);

    /**
     *语音保存/收藏
     * vid	音源id
     */
    @POST("/vc/savestore")
    @Nullable
    Object collect(@Query("vid") int soundId,
                   @NotNull Continuation<? super HttpResponse<? extends Object>> continuation);

    /**
     * 语音包搜索
     * */
    @GET("/vc/search")
    @Nullable
    Object search(@Query("content") @NotNull String content,
                  @NotNull Continuation<? super HttpResponse<? extends List<VoicePacketItem>>> continuation);

    /**
     * 取消保存收藏
     */
    @POST("/vc/cancelstore")
    @Nullable
    Object cancelCollect(@Query("id") int soundId,
                         @NotNull Continuation<? super HttpResponse<? extends Object>> continuation);

    /**
     * 我的保存/收藏列表
     */
    @GET("/vc/storelist")
    @Nullable
    Object storeList(@NotNull Continuation<? super HttpResponse<? extends List<CollectBean>>> continuation);

    /**
     * 反馈建议
     */
    @POST("/lmessage/leaveMessage")
    @Nullable
    Object feedback(@Query("content") @NotNull String content,
                    @NotNull Continuation<? super HttpResponse<? extends Object>> continuation);

    /**
     *  获取会员金额
     */
    @GET("/paylist/android")
    @Nullable
    Object payList(@NotNull Continuation<? super HttpResponse<PayBean>> continuation);

    /**
     * 类别列表
     */
    @GET("/vc/category")
    @Nullable
    Object category(@NotNull Continuation<? super HttpResponse<? extends List<VoicePacketList>>> continuation);

    /**
     * 类别列表去使用
     */
    @POST("/vc/categorydatause")
    @Nullable
    Object categoryUse(@Query("tid") int tid, @Query("type") @Nullable String type,
                       @NotNull Continuation<? super HttpResponse<? extends Object>> continuation);

    /**
     * 语音包列表数据 根据类别id
     */
    @GET("/vc/data")
    @Nullable
    Object getVoicePacketDetail(@Query("tid") @NotNull String tid,
                                @NotNull Continuation<? super HttpResponse<VoiceList>> continuation);


    /**
     * Sends data unchanged as the HTTP body, using the media type set on the RequestBody, and adds
     * no query parameters, so the caller builds the whole event payload itself. The reply payload
     * is typed Object, so no specific field is bound from it.
     */
    @POST("/event/save")
    @Nullable
    Object save(@Body @NotNull RequestBody data,
                @NotNull Continuation<? super HttpResponse<? extends Object>> continuation);
}
