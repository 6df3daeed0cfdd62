/*
 * Runs the login screen. Each button click first checks the view model's bound phone, code and
 * agreement fields, then calls getLoginCode, login or wxLogin. Results come back as action strings
 * in handleEvent. WeChat login takes two steps: the click sends an SDK auth request, and a later
 * "wxCode" event passes the returned code to wxLogin.
 */
package com.talrivel.magicsound.ui.login

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.frame.base.BaseActivity
import com.common.frame.bean.MessageEvent
import com.common.frame.listener.BindEventListener
import com.common.frame.utils.TimeUtil
import com.hjq.toast.ToastUtils
import com.talrivel.magicsound.MyApp
import com.talrivel.magicsound.R
import com.talrivel.magicsound.WebActivity
import com.talrivel.magicsound.databinding.ActivityLoginBinding
import com.talrivel.magicsound.manager.NetManager
import com.tencent.mm.opensdk.modelmsg.SendAuth

@BindEventListener
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView() {
        setRootBg(R.mipmap.sound_bg)
        // Gives the binding the view model whose phone, code and isChecked fields onClick reads,
        // and sets this activity as the click handler.
        mBinding.viewModel = mViewModel
        mBinding.clickHandler = this
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.tv_help_user -> {
                WebActivity.startTo(this, "http://cdn.example/voice/agreement/userAgree.html","用户协议")
            }


            R.id.register_view -> {
                // Only the length is checked, so any 11-character value passes. A 10-digit entry
                // is rejected, and so is null, because null is not equal to 11.
                if (mViewModel.phone.get()?.length != 11) {
                    ToastUtils.show("请输入正确手机号")
                    return
                }

                mViewModel.getLoginCode()
            }

            R.id.login_view -> {
                // This call comes before validation, so every tap on the button is recorded even
                // when a check below stops the login.
                NetManager.save("", 0, "登录页面-登录按钮", "")
                // Comparing with false blocks only an explicit false. The field starts as false in
                // the view model.
                if (mViewModel.isChecked.get() == false) {
                    ToastUtils.show("请同阅读并意用户协议")
                    return
                }

                if (mViewModel.phone.get()?.length != 11) {
                    ToastUtils.show("请输入正确手机号")
                    return
                }

                if (mViewModel.code.get().isNullOrEmpty()) {
                    ToastUtils.show("请输入正确验证码")
                    return
                }


                mViewModel.login()

            }

            R.id.wechat_view -> {

                NetManager.save("", 0, "点击微信登录'", "")

                if (mViewModel.isChecked.get() == false) {
                    ToastUtils.show("请同意用户使用协议")
                    return
                }

                val api = MyApp.wxApi
                // If wxApi is null, this comparison is false and execution continues. The safe
                // call to sendReq below then does nothing.
                if (api?.isWXAppInstalled == false) {
                    ToastUtils.show("您尚未安装微信")
                    return
                }

                // Asks for the user-info scope. The resulting code does not come back here; it
                // arrives later in onReceiveEvent as a "wxCode" event.
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                req.transaction = "login"
                MyApp.wxApi?.sendReq(req)
            }
        }
    }


    override fun onReceiveEvent(event: MessageEvent) {
        when (event.msg) {
            "wxCode" -> {
                // Assumes the event data is a String. An empty code is ignored instead of being
                // sent to wxLogin.
                val code = event.data as String
                if (TextUtils.isEmpty(code)) return
                mViewModel.wxLogin(code)
            }
        }

    }

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "login" -> {
                // Phone login and WeChat login both post "login", so either one closes the screen.
                finish()
            }

            "loginCode" -> {
                ToastUtils.show("获取验证码成功")
                // The button stays disabled while TimeUtil counts 60 ticks, and each tick value is
                // shown as the button text. The final callback re-enables the button and restores
                // its label.
                mBinding.btnGetCode.isEnabled = false
                TimeUtil.countDown(60L, {
                    mBinding.btnGetCode.text = "$it"
                }, {
                    mBinding.btnGetCode.isEnabled = true
                    mBinding.btnGetCode.text = "获取验证码"
                }, lifecycleScope)
            }
        }

    }

}
