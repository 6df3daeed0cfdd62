/*
 * Runs the launch sequence in order: agreement consent, then app configuration, then an optional
 * splash ad, then the move to the next screen. initView shows the consent dialog. An "adLoad"
 * MessageEvent arriving through onReceiveEvent starts getAppInfo. The model's "appInfo" result
 * reaches handleEvent, which either jumps at once or loads the splash ad. The ad's timeout and
 * skip callbacks also jump, and jump always finishes this activity.
 */
package com.talrivel.magicsound.ui.guide

import android.view.View
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.common.frame.base.BaseActivity
import com.common.frame.base.navigateTo
import com.common.frame.bean.MessageEvent
import com.common.frame.listener.BindEventListener
import com.hjq.toast.ToastUtils
import com.talrivel.magicsound.MyApp
import com.talrivel.magicsound.R
import com.talrivel.magicsound.cache.isFirst
import com.talrivel.magicsound.cache.isShowAgreement
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.databinding.ActivityWelcomeBinding
import com.talrivel.magicsound.listener.AdListener
import com.talrivel.magicsound.manager.AdManager
import com.talrivel.magicsound.manager.NetManager
import com.talrivel.magicsound.ui.dialog.AgreementDialog
import com.talrivel.magicsound.ui.main.MainActivity
import com.talrivel.magicsound.utils.AppUtil

@BindEventListener
class WelcomeActivity : BaseActivity<WelcomeModel, ActivityWelcomeBinding>() {

    lateinit var adNative: TTAdNative

    override fun layoutId() = R.layout.activity_welcome

    override fun initView() {
        hideToolbar()
        // When this activity is not the root of its task, other activities already sit below it,
        // so it closes without showing the agreement or starting any request.
        if (!isTaskRoot) {
            finish()
            return
        }
        showAgreementDialog()
        Constant.isRestartApp = true
    }

    override fun initData() {
    }

    private fun getAppInfo(){
        mViewModel.getAppInfo()
        mViewModel.myInfo()
        NetManager.save("",0,"启动","启动")
    }

    private fun loadAd(){
        // The ad view is placed into splashContainer, and both the timeout and the skip callbacks
        // end in jump.
        AdManager.loadSplashAd(this,1,object : AdListener{

            override fun onSplashAdLoad(ad: TTSplashAd) {
                mBinding.splashContainer.visibility = View.VISIBLE
                if (!isFinishing){
                    mBinding.splashContainer.removeAllViews()
                    mBinding.splashContainer.addView(ad.splashView)
                }else{
                    jump()
                }
            }

            override fun onAdTimeOver() {
                jump()
            }

            override fun onAdSkip() {
                jump()
            }
        })
    }

    /**
     * 弹出协议窗
     */
    private fun showAgreementDialog() {
        // Consent is stored in isShowAgreement, so the dialog appears only until the user accepts
        // once. Declining finishes the activity without calling init.
        if (isShowAgreement) {
            MyApp.instance.init()
        } else {
            val agreementDialog = AgreementDialog()
            agreementDialog.listener = {
                if (it) {
                    ToastUtils.show("同意")
                    isShowAgreement = true
                    MyApp.instance.init()
                } else {
                    finish()
                }
            }
            agreementDialog.show(this, "agree")
        }
    }

    override fun onReceiveEvent(event: MessageEvent) {
        when(event.msg){
            "adLoad" ->{
                getAppInfo()
            }
        }
    }

    override fun handleEvent(action: String, result: Any) {
        when(action){
            "appInfo" ->{
                //是否展示广告
                if (AppUtil.isXiaoMi){
                    jump()
                }else {
                    loadAd()
                }
            }
        }
    }

    /**
     * When isBd3 is set the guide is skipped entirely. Otherwise the guide is shown only on the
     * first run, because isFirst is cleared right after navigating to it.
     */
    fun jump() {
        if (AppUtil.isBd3){
            navigateTo(MainActivity::class.java)
        }else {
            if (isFirst) {
                navigateTo(GuideActivity::class.java)
                isFirst = false
            } else {
                navigateTo(MainActivity::class.java)
            }
        }
        finish()
    }

}
