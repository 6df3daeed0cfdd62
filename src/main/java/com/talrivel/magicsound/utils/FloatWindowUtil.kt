/*
 * Runs the app's two EasyFloat floating windows, a small draggable icon and a full-height sound
 * panel, and switches between them by dismissing one and showing the other with the same side
 * gravity. The panel records a WAV file into the external cache and plays it back through
 * AudioManager, with an optional delay taken from Constant.selectTime. The singleton keeps shared
 * state that each call reads: job handles, the list adapter, the recorder, the isRecord flag and
 * one fixed file path. The rest of the app is reached through EventBus MessageEvents and by
 * bringing MainActivity forward, and showFloatWindow is the entry point, which needs a live
 * MainActivity.
 */
package com.talrivel.magicsound.utils

import android.app.AlertDialog
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.frame.bean.MessageEvent
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.Res
import com.common.frame.utils.ScreenUtil
import com.common.frame.utils.TimeUtil
import com.common.frame.utils.Utils
import com.drakeet.multitype.MultiTypeAdapter
import com.talrivel.magicsound.R
import com.talrivel.magicsound.adapter.MyCollectAdapter
import com.talrivel.magicsound.adapter.MyVoiceAdapter
import com.talrivel.magicsound.bean.CollectBean
import com.talrivel.magicsound.bean.VoiceBean
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.http.HttpRepository
import com.talrivel.magicsound.manager.AudioManager
import com.talrivel.magicsound.record.AudioRecordWav
import com.talrivel.magicsound.record.IAudioRecord
import com.talrivel.magicsound.ui.main.MainActivity
import com.talrivel.magicsound.ui.sound.MagicSoundActivity
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.permission.PermissionUtils
import java.io.File
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent

/** 声控门工具类 **/
object FloatWindowUtil {
    /**
     * Length handed to TimeUtil.countDown for the recording timer; the timer text shows this value
     * minus each tick value.
     */
    val time = 100000000L//录音时间
    /**
     * Recording timer job, kept so cancelCountDown can stop it and reset it to null.
     */
    var timeJob: Job? = null
    /**
     * Pending icon swap from setFloatIcon; a drag cancels it so the icon cannot change while it is
     * moving.
     */
    var floatIconJob: Job? = null
    // The play delay's countdown, cancelled when the user stops before it ends.
    private var playDelayJob: Job? = null
    /**
     * Resolved lazily from Koin on first access.
     */
    private val repo by KoinJavaComponent.inject<HttpRepository>(HttpRepository::class.java)
    var items: MutableList<Any> = mutableListOf()
    /**
     * One adapter shared by every sound panel; showSoundFloat registers its item types on it each
     * time the panel is built.
     */
    var adapter: MultiTypeAdapter = MultiTypeAdapter()
    /**
     * Null between recordings: startRecord creates it and stopRecord drops it.
     */
    private var audioRecord: IAudioRecord? = null
    /**
     * Read by the panel's icon click to choose between stopping a recording and toggling playback.
     */
    var isRecord = false

    /**
     * Recordings live in a MagicSound folder under the app's external cache directory.
     */
    private val RECORD_DIR =
        "${Utils.app.externalCacheDir?.absolutePath}${File.separator}MagicSound"

    /**
     * Computed once, when the object is first initialized, so every recording and playback in the
     * process uses this one path.
     */
    private val filePath =
        "$RECORD_DIR/${System.currentTimeMillis()}.wav"

    /**
     * 计算当前触点与按下点之间的距离
     */
    fun getDistanceFromDown(event: MotionEvent, downX: Float, downY: Float): Double {
        // Straight-line distance on the screen, where the view follows the finger; an offset of
        // (3, 4) gives 5.
        return Math.sqrt(Math.pow(event.rawX.toDouble() - downX, 2.0) + Math.pow(event.rawY.toDouble() - downY, 2.0))
    }

    /**
     * Starts a countdown of 3 and switches the icon to img_fz when it finishes; the job goes into
     * floatIconJob so drag can cancel it first.
     */
    fun setFloatIcon(imageView: ImageView) {
        floatIconJob = TimeUtil.countDown(3L, onFinish = {
            imageView.setImageResource(R.drawable.img_fz)
        })
    }

    /** 小图标浮窗 **/
    fun showAppFloat(startGravity: Int = Gravity.END) {
        // Captured by both the touch and dragEnd lambdas: dragEnd updates it, and a later click
        // passes it to showSoundFloat, so the panel opens on the side where the icon was last
        // dropped.
        var gravity = startGravity
        // Raw press point, reset on each ACTION_DOWN and used by both the click check and the
        // long-press check.
        var downX = 0F
        var downY = 0F
        // The vertical offset of 600 dp is converted to pixels, which places the icon that far
        // down on the chosen side.
        val builder = EasyFloat.with(Utils.app)
            .setShowPattern(ShowPattern.ALL_TIME)//全局可显示
            .setSidePattern(SidePattern.RESULT_SIDE)//吸附方式
            .setImmersionStatusBar(true)//是否需要沉浸式状态栏
            .setGravity(startGravity, 0, ScreenUtil.dip2px(Utils.app,600f))
            .setLayout(R.layout.layout_float_window_app)
            .registerCallback {
                // The created view may be null, so the idle timer starts only when the icon image
                // is found.
                createResult { isCreated, msg, view ->
                    if(view != null) {
                        val img = view.findViewById<ImageView>(R.id.icon_image)
                        if (img != null) {
                            setFloatIcon(img)
                        }
                    }
                }
                touchEvent { view, motionEvent ->
                    when(motionEvent.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = motionEvent.rawX
                            downY = motionEvent.rawY
                        }
                        MotionEvent.ACTION_UP -> {
                            // A click is a release within 7 px of the press and under 1000 ms
                            // after it; for example, a (3, 4) offset gives 5 px, and releasing
                            // after 400 ms opens the sound panel, while a 10 px move does nothing
                            // here.
                            if (getDistanceFromDown(motionEvent, downX, downY) < 7f
                                && (motionEvent.getEventTime() - motionEvent.getDownTime() < 1000)) {
                                //点击事件
                                EasyFloat.dismiss()
                                showSoundFloat(gravity)
                            }
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // No timer runs, so a long press is noticed only on a move event: a
                            // finger held within 7 px for 1000 ms or more (say 5 px of jitter at
                            // 1200 ms) closes the icon and posts closeFloatWindow with false.
                            if (getDistanceFromDown(motionEvent, downX, downY) < 7f
                                && (motionEvent.getEventTime() - motionEvent.getDownTime() >= 1000)) {
                                //长按事件
                                EasyFloat.dismiss()
                                EventBus.getDefault().post(MessageEvent("closeFloatWindow", false))//关闭浮窗与后台服务
                            }
                        }
                    }
                }
                // While it is being dragged, the pending swap is cancelled and the icon shows
                // img_jk.
                drag { view, motionEvent ->
                    floatIconJob?.cancel()
                    view.findViewById<ImageView>(R.id.icon_image).setImageResource(R.drawable.img_jk)
                }
                dragEnd {
                    val img = it.findViewById<ImageView>(R.id.icon_image)
                    // Restarts the idle countdown after the drop, so the icon changes to img_fz
                    // again later.
                    setFloatIcon(img)
                    // 获取图标在屏幕上的x坐标: 小于10贴左边 否则右边
                    val location = IntArray(2)
                    img.getLocationOnScreen(location)
                    // Snaps the stored side to where the icon came to rest: an x of 4 gives START,
                    // and an x of 900 gives END.
                    gravity = if(location[0] < 10) Gravity.START else Gravity.END
                }
            }
        builder.show()
    }

    /** 声控门浮窗 **/
    fun showSoundFloat(gravity:Int) {
        // The "sound" tag lets the later dismiss("sound") calls close this panel and not the icon
        // float.
        EasyFloat.with(Utils.app)
            .setTag("sound")//增加标识
            .setSidePattern(if(gravity == Gravity.START) SidePattern.LEFT else SidePattern.RIGHT)//浮窗贴着哪边
            .setShowPattern(ShowPattern.ALL_TIME)//全局可显示
            .setImmersionStatusBar(true)//沉浸式状态栏
            .setGravity(gravity or Gravity.CENTER) //浮窗布局位置
            .setMatchParent(true)
            .setLayout(R.layout.layout_float_window_sound) { view: View ->
                //显示回到app端不同方向的icon
                val iconLeft = view.findViewById<TextView>(R.id.icon_left)
                // The return control sits on the side away from the edge the panel is pinned to,
                // so an END panel shows icon_left; each return control dismisses the panel and
                // reopens the icon with the same gravity.
                iconLeft.visibility = if(gravity == Gravity.END) View.VISIBLE else View.GONE
                iconLeft.setOnClickListener {
                    EasyFloat.dismiss("sound")
                    showAppFloat(gravity)
                }
                val iconRight = view.findViewById<TextView>(R.id.icon_right)
                iconRight.visibility = if(gravity == Gravity.START) View.VISIBLE  else View.GONE
                iconRight.setOnClickListener {
                    EasyFloat.dismiss("sound")
                    showAppFloat(gravity)
                }
                //播放倒计时提示
                val tvSoundType = view.findViewById<TextView>(R.id.tv_sound_type)

                //适配器
                adapter.register(
                    VoiceBean::class.java,
                    MyVoiceAdapter(){
                        //播放事件
                        if(Constant.selectTime > 0) { //开启播放倒计时
                            // Delayed playback: each tick shows the value in tv_sound_type through
                            // after_n_play, and the finish callback hides the label and plays the
                            // clicked item; this job is not kept in playDelayJob.
                            TimeUtil.countDown(Constant.selectTime,{
                                tvSoundType.visibility = View.VISIBLE
                                tvSoundType.setText(Res.getString(R.string.after_n_play,it))
                            },{
                                tvSoundType.visibility = View.GONE
                                AudioManager.startPlaying(it)
                            })
                        } else {
                            AudioManager.startPlaying(it)
                        }
                    }
                )
                // Collected items get the same delay-or-play behaviour as voice items.
                adapter.register(
                    CollectBean::class.java,
                    MyCollectAdapter(){
                        //播放事件
                        if(Constant.selectTime > 0) { //开启播放倒计时
                            TimeUtil.countDown(Constant.selectTime,{
                                tvSoundType.visibility = View.VISIBLE
                                tvSoundType.setText(Res.getString(R.string.after_n_play,it))
                            },{
                                tvSoundType.visibility = View.GONE
                                AudioManager.startPlaying(it)
                            })
                        } else {
                            AudioManager.startPlaying(it)
                        }
                    }
                )

                //回显的recyclerview
                val rvSoundList = view.findViewById<RecyclerView>(R.id.rv_sound_list)
                // The shared adapter is attached to each new panel's list, so the list shows
                // whatever items the adapter already holds.
                rvSoundList.adapter = adapter

                val tvRecord = view.findViewById<TextView>(R.id.timer) //显示录音文字
                val icon = view.findViewById<ImageView>(R.id.record_play_image)
                val tvClose = view.findViewById<TextView>(R.id.close)
                tvClose.setOnClickListener {
                    // The close label also marks the panel's mode: "返回" means the record or
                    // playback view, and "关闭" means the idle view. The icon click handler matches
                    // the same literal strings, so both places have to change together.
                    when(tvClose.getText().toString()) {
                        "返回" -> {
                            // Back to the idle view: the record icon is shown and the list is
                            // hidden.
                            icon.setImageResource(R.drawable.sel_record_play)
                            tvRecord.text = "点击录音"
                            tvClose.text = "关闭"
                            icon.visibility = View.VISIBLE
                            rvSoundList.visibility = View.GONE
                        }
                        "关闭" -> {
                            // Posts closeFloatWindow with false and then removes the panel.
                            EventBus.getDefault().post(MessageEvent("closeFloatWindow", false))//关闭浮窗与后台服务
                            EasyFloat.dismiss("sound")
                        }
                    }
                }
                view.findViewById<TextView>(R.id.scan)
                    .setOnClickListener {
                        EasyFloat.dismiss("sound")
                        showAppFloat(gravity)
                    }
                // The tabs and close_time rows both bring MainActivity forward and post
                // switchToCollect, with 0 and 1 respectively; nothing happens if ActivityManager
                // has no MainActivity.
                view.findViewById<LinearLayout>(R.id.tabs).setOnClickListener {
                    //打开app并切换到收藏页
                    val activity = ActivityManager.getActivity(MainActivity::class.java)
                    if (activity != null) {
                        OpenUtil.openApp(activity,"com.talrivel.magicsound")
                        EventBus.getDefault().post(MessageEvent("switchToCollect",0))
                        EasyFloat.dismiss("sound")
                        showAppFloat(gravity)
                    }
                }
                view.findViewById<LinearLayout>(R.id.close_time).setOnClickListener {
                    //打开app并切换到收藏页
                    val activity = ActivityManager.getActivity(MainActivity::class.java)
                    if (activity != null) {
                        OpenUtil.openApp(activity,"com.talrivel.magicsound")
                        EventBus.getDefault().post(MessageEvent("switchToCollect",1))
                        EasyFloat.dismiss("sound")
                        showAppFloat(gravity)
                    }
                }
                // In the idle mode, the icon opens the app, posts "start" and falls back to the
                // small icon.
                icon.setOnClickListener {
                    when(tvClose.getText().toString()) {
                        "关闭" -> {
                            val activity = ActivityManager.getActivity(MainActivity::class.java)
                            if (activity != null) {
                                OpenUtil.openApp(activity,"com.talrivel.magicsound")
                                EventBus.getDefault().post(MessageEvent("start"))
                                EasyFloat.dismiss("sound")
                                showAppFloat(gravity)
                            }
                        }
                        "返回" -> {
                            // icon.isSelected is the panel's playing flag: it is set on start and
                            // cleared on stop or by AudioManager's completion callback.
                            var isPlay = icon.isSelected
                            if(isRecord) {
                                // A recording in progress is stopped and its file is handed to
                                // MagicSoundActivity. The panel is swapped for the icon even when
                                // no MainActivity is found.
                                stopRecord()
                                tvRecord.text = "播放"
                                icon.isSelected = false
                                val activity = ActivityManager.getActivity(MainActivity::class.java)
                                if (activity != null) {
                                    MagicSoundActivity.start(activity,this@FloatWindowUtil.filePath)
                                }
                                EasyFloat.dismiss("sound")
                                showAppFloat(gravity)
                            } else {
                                if(isPlay) {
                                    icon.isSelected = false
                                    // Cancelling the pending delay stops its finish callback from
                                    // starting playback after the user pressed stop; the safe call
                                    // does nothing when no delay was started.
                                    playDelayJob?.cancel()
                                    AudioManager.stopPlaying()
                                    tvRecord.text = "播放"
                                } else if(!isPlay) {
                                    icon.isSelected = true
                                    if(Constant.selectTime > 0) { //开启播放倒计时
                                        // Example: with selectTime 3, the label shows each tick
                                        // value, then playback starts and the label reads "暂停"
                                        // until the completion callback sets "播放".
                                        playDelayJob = TimeUtil.countDown(Constant.selectTime,{
                                            tvRecord.text = it.toString()
                                        },{
                                                AudioManager.startPlaying(this@FloatWindowUtil.filePath){
                                                    icon.isSelected = false
                                                    tvRecord.text = "播放"
                                                }
                                                tvRecord.text = "暂停"
                                        })
                                    } else {
                                        AudioManager.startPlaying(this@FloatWindowUtil.filePath){
                                            icon.isSelected = false
                                            tvRecord.text = "播放"
                                        }
                                        tvRecord.text = "暂停"
                                    }
                                }
                            }
                        }
                    }
                }
            }
            .show()
    }

    //开始计时
    private fun startCountDown(textView: TextView) {
        // The text is time minus the tick value that TimeUtil.countDown passes, formatted by
        // formatTimeS.
        timeJob = TimeUtil.countDown(time,{
            textView.text = TimeUtil.formatTimeS(time - it)
        })
    }

    //关闭计时
    private fun cancelCountDown() {
        if(timeJob != null) {
            timeJob!!.cancel()
            timeJob = null
        }
    }

    /** 开始录音 **/
    fun startRecord(textView: TextView) {
        // The directory is created before recording because the recorder writes straight into it.
        val recordDir = File(RECORD_DIR)
        if (!recordDir.exists()) {
            recordDir.mkdirs()
        }
        isRecord = true
        // An existing recorder is reused; otherwise a new AudioRecordWav is built with a listener
        // that ignores every callback.
        if(audioRecord == null) {
            audioRecord = AudioRecordWav()
            audioRecord!!.setRecordListener(object : IAudioRecord.RecordListener{
                override fun start() {
                }

                override fun volume(volume: Int) {
                }

                override fun stop(outPath: String) {
                }
            })
        }
        // Every recording targets the same filePath that playback and MagicSoundActivity read.
        audioRecord?.startRecording(filePath) //开始录音
        startCountDown(textView)
    }

    /** 结束录音 **/
    fun stopRecord() {
        isRecord = false
        audioRecord?.stopRecording()
        // Dropped so that the next startRecord builds a fresh recorder.
        audioRecord = null
        cancelCountDown()
    }

    /** 显示悬浮窗 **/
    fun showFloatWindow() {
        // Does nothing unless ActivityManager holds a MainActivity to anchor the permission
        // dialog.
        var activity = ActivityManager.getActivity(MainActivity::class.java)
        if (activity != null) {
            if (PermissionUtils.checkPermission(activity)) {
                showAppFloat(Gravity.END)
            } else {
                // Without the overlay permission, a dialog asks first: the positive button goes on
                // to showAppFloat, and the negative button only closes the dialog.
                AlertDialog.Builder(activity)
                    .setMessage("使用浮窗功能，需要您授权悬浮窗权限。")
                    .setPositiveButton("去开启",
                        { dialog, which ->
                            showAppFloat(Gravity.END)
                        }
                    )
                    .setNegativeButton("取消",
                        { dialog, which ->

                        }
                    )
                    .show()
            }
        }
    }
}
