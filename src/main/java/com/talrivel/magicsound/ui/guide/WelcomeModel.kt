/*
 * Fetches the app configuration and the user's membership info, and copies the results into global
 * Constant fields. If the configuration request fails, getAppInfo falls back to a configuration
 * parsed from a built-in JSON literal, so the "appInfo" update is still posted and the launch flow
 * continues. myInfo updates the expiry and member status only on success.
 */
package com.talrivel.magicsound.ui.guide

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.DataUpdate
import com.google.gson.Gson
import com.talrivel.magicsound.bean.AppInfo
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.http.HttpRepository
import com.talrivel.magicsound.manager.NetManager

class WelcomeModel(
    private val repo: HttpRepository
) : BaseViewModel(){

    private val gson : Gson by lazy { Gson() }
    //获取app信息
    fun getAppInfo(){
        launchRequest(
            { repo.getAppInfo() },
            { appInfo ->
                Constant.appInfo = appInfo
                setData(appInfo)
            },{
                // On failure, Constant.appInfo and setData each get an AppInfo parsed from the
                // same built-in JSON, so the waiting WelcomeActivity still receives its "appInfo"
                // event.
                Constant.appInfo = gson.fromJson("{\"dataDictionary\":{\"userAgree\":\"http://cdn.voiceapp.example/voice/agreement/userAgree.html\",\"paymentAgree\":\"http://cdn.voiceapp.example/voice/agreement/memberAgree.html\",\"shareContent\":\"聊天&游戏&文字一键变声，萝莉变大叔，各地方言任你说,有趣有好玩，你也赶紧试试吧\",\"privateAgree\":\"http://cdn.voiceapp.example/voice/agreement/privateAgree.html\",\"shareTitle\":\"你的朋友正在用这个软件变声\",\"videocourse\":\"http://cdn.voiceapp.example/voice/videocourse.mp4\",\"shareUrl\":\"https://sj.qq.com/myapp/detail.htm?apkName=com.talrivel.magicsound&info=YOUR_APP_INFO_ID\",\"showad\":true,\"appDomainUrl\":\"https://api.voiceapp.example/\",\"showyyb\":true,\"useHelp\":\"http://cdn.voiceapp.example/voice/dist/usehelp.html\",\"memberlock\":\"https://api.voiceapp.example/voice/dist/memberlock.html?paymentId=\"},\"showclose\":false,\"showtest\":false,\"startPopPage\":true,\"texttospeechSound\":\"xiaogang\"}", AppInfo::class.java)
                setData(gson.fromJson("{\"dataDictionary\":{\"userAgree\":\"http://cdn.voiceapp.example/voice/agreement/userAgree.html\",\"paymentAgree\":\"http://cdn.voiceapp.example/voice/agreement/memberAgree.html\",\"shareContent\":\"聊天&游戏&文字一键变声，萝莉变大叔，各地方言任你说,有趣有好玩，你也赶紧试试吧\",\"privateAgree\":\"http://cdn.voiceapp.example/voice/agreement/privateAgree.html\",\"shareTitle\":\"你的朋友正在用这个软件变声\",\"videocourse\":\"http://cdn.voiceapp.example/voice/videocourse.mp4\",\"shareUrl\":\"https://sj.qq.com/myapp/detail.htm?apkName=com.talrivel.magicsound&info=YOUR_APP_INFO_ID\",\"showad\":true,\"appDomainUrl\":\"https://api.voiceapp.example/\",\"showyyb\":true,\"useHelp\":\"http://cdn.voiceapp.example/voice/dist/usehelp.html\",\"memberlock\":\"https://api.voiceapp.example/voice/dist/memberlock.html?paymentId=\"},\"showclose\":false,\"showtest\":false,\"startPopPage\":true,\"texttospeechSound\":\"xiaogang\"}", AppInfo::class.java))
            }
        )
    }

    //个人信息
    fun myInfo(){
        launchRequest(
            { repo.myInfo() },
            { myInfo->
                Constant.expireDate = myInfo.expireDate
                Constant.isMember = myInfo.memberStatus
            },error = {})
    }

    /**
     * Copies memberlock, showyyb, showad, showclose and showtest from the configuration into
     * Constant before posting the update, so those fields are already set when the event is
     * handled.
     */
    private fun setData(it: AppInfo) {
        Constant.memberLock = it.dataDictionary.memberlock
        Constant.showYyb = it.dataDictionary.showyyb
        Constant.showAd = it.dataDictionary.showad
        Constant.showClose = it.showclose
        Constant.showTest = it.showtest
        // The "appInfo" action name matches the one WelcomeActivity.handleEvent checks when it
        // decides between loading the splash ad and jumping straight on.
        dataUpdate.value = DataUpdate("appInfo", it)
        NetManager.save("",0,"启动接口数据",gson.toJson(Constant.appInfo))
    }


}
