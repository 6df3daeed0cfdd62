/*
 * Plays a bundled video on a loop behind buttons that lead to a free-experience screen or the VIP
 * screen, and logs each tap with NetManager.save. On every resume it asks the view model for
 * account info, and a "myInfo" reply that marks the user as a member sends them to MainActivity.
 * The MediaPlayer is built in initView, gets its surface in surfaceCreated and starts once
 * prepared. It is paused and resumed with the activity and released in onDestroy.
 * Constant.showClose decides which buttons show and whether back closes this screen or exits the
 * app.
 */
package com.talrivel.magicsound.ui.experience

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.SurfaceHolder
import android.view.View
import com.common.frame.base.BaseActivity
import com.common.frame.base.navigateTo
import com.common.frame.lifecycle.ActivityManager
import com.talrivel.magicsound.R
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.databinding.ActivityExperienceBinding
import com.talrivel.magicsound.manager.NetManager
import com.talrivel.magicsound.ui.main.MainActivity
import com.talrivel.magicsound.ui.vip.VipActivity
import kotlin.math.ceil

class ExperienceActivity : BaseActivity<ExperienceViewModel, ActivityExperienceBinding>(), SurfaceHolder.Callback, MediaPlayer.OnVideoSizeChangedListener {

    var mPlayer: MediaPlayer? = null
    /**
     * Skips the first onResume, so start is not called there; the prepared listener starts the
     * first playback.
     */
    var isFirst = true

    override fun layoutId(): Int {
        return R.layout.activity_experience
    }

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "myInfo" -> {
                if (Constant.isMember) {
                    navigateTo(MainActivity::class.java)
                }
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        mBinding.btnClose.setOnClickListener {
            onBackPressed()
            NetManager.save(title = "启动付款页-关闭")
        }
        mBinding.btnExperience.setOnClickListener {
            navigateTo(FreeExperienceActivity::class.java)
            NetManager.save(title = "启动付款页-免费体验")
        }
        mBinding.btnStart.setOnClickListener {
            // With showClose false this screen is finished before VipActivity opens. Otherwise it
            // stays underneath, because onBackPressed would exit the whole app.
            if (!Constant.showClose) {
                onBackPressed()
            }
            navigateTo(VipActivity::class.java)
            NetManager.save(title = "启动付款页-开始使用")
        }
    }

    override fun initView() {
        setToolbarVisible(false)
        val uri="android.resource://$packageName/${R.raw.experience}"
        // The close button shows only when showClose is false, the same case in which
        // onBackPressed just finishes this screen.
        mBinding.btnClose.visibility = if (!Constant.showClose) View.VISIBLE else View.GONE
        mBinding.btnExperience.visibility = if (Constant.showTest) View.GONE else View.VISIBLE
        //为videoView配置SurfaceHolder
        mBinding.videoView.holder?.apply {
            setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
            addCallback(this@ExperienceActivity)
            //播放相关设置
            mPlayer = MediaPlayer().apply {
                setOnVideoSizeChangedListener(this@ExperienceActivity)
                // Any exception during setup is caught and ignored, so the view stays without
                // video.
                try {
                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                    setDataSource(
                        this@ExperienceActivity,
                        Uri.parse(uri)
                    )
                    isLooping = true
                    prepareAsync()
                    setOnPreparedListener {
                        start()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onBackPressed() {
        if (!Constant.showClose) {
            super.onBackPressed()
        } else {
            // With showClose set, back exits the whole app through ActivityManager instead of
            // returning to a previous screen.
            ActivityManager.exitApp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayer?.apply {
            stop()
            release()
            // Clearing the field turns later safe calls in onPause and onResume into no-ops.
            mPlayer = null
        }
    }

    override fun onPause() {
        super.onPause()
        mPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.myInfo()
        if (!isFirst) {
            mPlayer?.start()
        } else {
            isFirst = false
        }
    }

    //SurfaceHolder.Callback函数
    override fun surfaceCreated(holder: SurfaceHolder) {
        // The surface may arrive after prepareAsync has begun, so the display is attached here
        // rather than in initView.
        mPlayer?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    //OnVideoSizeChangedListener函数
    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        // Scales the video to fit inside the view while keeping its aspect ratio. For example, a
        // 1920x1080 video in a 1080x1920 view gives ratios 1.778 and 0.5625, so max is 1.778 and
        // the view becomes 1080 by ceil(607.5)=608.
        val max =
            (width.toFloat() / mBinding.videoView.width)
                .coerceAtLeast(height.toFloat() / mBinding.videoView.height)
                .toDouble()
        mBinding.videoView.layoutParams.apply {
            this.width = ceil(width.toFloat() / max).toInt()
            this.height = ceil(height.toFloat() / max).toInt()
        }
        mBinding.videoView.requestLayout()
    }
}
