/*
 * Builds an about screen: initView fills the toolbar title, the app name from resources and the
 * version name from AppUtil, and initListener makes two text views open WebActivity on fixed
 * agreement pages, each with its own title.
 */
package com.talrivel.magicsound.ui.my

import com.common.frame.base.BaseActivity
import com.common.frame.utils.Res
import com.talrivel.magicsound.WebActivity
import com.talrivel.magicsound.databinding.ActivityAboutUsBinding
import com.talrivel.magicsound.ui.home.HomeViewModel
import com.talrivel.magicsound.utils.AppUtil
import com.talrivel.magicsound.R

class AboutUsActivity:BaseActivity<HomeViewModel, ActivityAboutUsBinding>(){
    override fun layoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initListener() {
        mBinding.tvUserAgreement.setOnClickListener {
            WebActivity.startTo(this, "http://cdn.soundapp.example/voice/agreement/userAgree.html", "用户协议")
        }
        mBinding.tvPrivacyAgreement.setOnClickListener {
            WebActivity.startTo(this, "http://cdn.soundapp.example/voice/agreement/privateAgree.html", "隐私协议")
        }
    }

    override fun initView() {
        setToolbarTitle("关于我们")
        mBinding.tvAppName.text = Res.getString(R.string.app_name)
        mBinding.tvVersion.text = AppUtil.appVersionName
    }

    /**
     * Nothing is loaded here because initView fills in everything the screen shows.
     */
    override fun initData() {

    }
}
