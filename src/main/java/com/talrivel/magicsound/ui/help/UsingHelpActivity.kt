/*
 * Plays a tutorial video from the URL in Constant.appInfo on videoView, and does nothing when that
 * URL is null. The MediaPlayer is prepared asynchronously and starts itself once ready.
 * surfaceCreated attaches the player to the surface, and size callbacks rescale the view's height
 * to the video's aspect ratio. onPause pauses, each onResume after the first restarts, and
 * onDestroy stops and releases the player.
 */
package com.talrivel.magicsound.ui.help

import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.View

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.talrivel.magicsound.R
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.databinding.ActivityUsingHelpBinding

class UsingHelpActivity : BaseActivity<BaseViewModel, ActivityUsingHelpBinding>(), SurfaceHolder.Callback,
    MediaPlayer.OnVideoSizeChangedListener {


    var mPlayer: MediaPlayer? = null

    var isFirst = true


    override fun layoutId() = R.layout.activity_using_help

    override fun initView() {
        setToolbarTitle("使用帮助")
        val videourl = Constant.appInfo?.dataDictionary?.videocourse ?: return
        mBinding.videoView.visibility = View.VISIBLE
        mBinding.videoView.holder?.let {
            it.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
            //如果要用surface来播放视频，则必须添加该回调函数
            it.addCallback(this)
            // This local shadows the field, which is assigned only after the setup below.
            val mPlayer = MediaPlayer()
            //设置视频高宽发生变化时的回调处理。
            mPlayer.setOnVideoSizeChangedListener(this)
            // Errors from setDataSource or prepareAsync are swallowed, and the player is still
            // stored in the field.
            try {
                mPlayer.setDataSource(videourl)
                mPlayer.setOnPreparedListener {
                    //回调函数。因为视频文件可能较大，资源准备是耗时的过程，android不建议开发者将此操作放在UI线程中直接运行 所以提供了异步回调函数，当视频准备完毕后，该函数会自动调用
                    //可以看到该函数的参数为MediaPlayer，该对象对应当前的MediaPlayer
                    mPlayer.start()
                }
                //准备完成，如果是需要立即播放该视频，则必须调用该函数
                mPlayer.prepareAsync()
            } catch (e: Exception) {
            }
            this.mPlayer = mPlayer
        }
    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is nulled afterwards so later callbacks skip the released player.
        mPlayer?.let {
            it.stop()
            it.release()
        }
        mPlayer = null
    }


    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {

        try {
            val layoutParams = mBinding.videoView.layoutParams
            // Multiplying before dividing keeps precision; for example, a 1080-wide view with
            // 1280x720 video gives 1080*720/1280 = 607. A zero width throws, and that exception is
            // caught.
            layoutParams.height = mBinding.videoView.width * height / width
            mBinding.videoView.layoutParams = layoutParams
        } catch (e: Exception) {
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mPlayer?.let {
            it.setDisplay(holder)
        }
    }
    override fun onPause() {
        super.onPause()
        mPlayer?.pause()

    }

    override fun onResume() {
        super.onResume()
        // The first resume comes right after initView, where the prepared listener already handles
        // starting.
        if(isFirst){
            isFirst = false
        }else{
            mPlayer?.start()
        }
    }
}
