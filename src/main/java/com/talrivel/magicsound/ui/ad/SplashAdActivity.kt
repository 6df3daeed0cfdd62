/*
 * Shows a full-screen splash ad and closes itself when the ad ends. initData asks AdManager for a
 * splash ad, and the listener drives the rest. A loaded ad's view is placed in the splash
 * container, while a skip or the ad running out of time finishes the activity.
 */
package com.talrivel.magicsound.ui.ad

import android.view.View
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.talrivel.magicsound.R
import com.talrivel.magicsound.databinding.ActivitySplashAdBinding
import com.talrivel.magicsound.listener.AdListener
import com.talrivel.magicsound.manager.AdManager

class SplashAdActivity : BaseActivity<BaseViewModel, ActivitySplashAdBinding>() {
    override fun layoutId(): Int = R.layout.activity_splash_ad

    override fun initData() {
        loadAd()
    }

    override fun initView() {
        hideToolbar()
    }


    private fun loadAd() {
        AdManager.loadSplashAd(this, 1, object : AdListener {
            override fun onAdSkip() {
                finish()
            }

            override fun onAdTimeOver() {
                finish()
            }

            override fun onSplashAdLoad(ad: TTSplashAd) {
                mBinding.splashContainer.visibility = View.VISIBLE
                // The ad can arrive after the activity has started finishing; in that case its
                // view is not attached.
                if (!isFinishing) {
                    // Clearing first keeps the container to a single splash view even if the load
                    // callback fires again.
                    mBinding.splashContainer.removeAllViews()
                    mBinding.splashContainer.addView(ad.splashView)
                } else {
                    finish()
                }
            }
        })

    }

    override fun onStop() {
        super.onStop()
        // Finishing on stop means that leaving the app during the splash closes this screen, so
        // returning does not show it again.
        finish()
    }

}
