/*
 * Receives the SDK's callback intent, hands it to the shared wxApi, and closes itself afterwards.
 * onCreate and onNewIntent both pass the intent on, and they finish at once when wxApi is null or
 * does not handle it. A successful SendAuth response posts its code on EventBus under wxCode.
 */
package com.talrivel.magicsound.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.common.frame.bean.MessageEvent
import com.talrivel.magicsound.MyApp
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

/**
 * 微信回调：授权成功后发送 "wxCode"
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (MyApp.wxApi?.handleIntent(intent, this) != true) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest callback before it is handled.
        setIntent(intent)
        if (MyApp.wxApi?.handleIntent(intent, this) != true) finish()
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(MessageEvent("wxCode", resp.code))
        }
        finish()
    }
}
