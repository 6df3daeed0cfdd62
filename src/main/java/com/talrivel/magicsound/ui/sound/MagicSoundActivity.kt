/*
 * Plays a recorded or typed-in audio file, lets the user apply a voice effect from a two-category
 * list, and shares or stores the result. The view model delivers the sound list and conversion
 * results through handleEvent. An item click passes a tab check (membership, rewarded ad or free)
 * before voiceChange runs, and the resulting "voiceChange" event plays the converted file and
 * saves a database record. Playback keeps one MediaPlayer, a countdown Job and the wave animation
 * in step. The flag selected decides everywhere whether the converted file at mViewModel.savePath
 * or the raw path is played, shared or saved.
 */
package com.talrivel.magicsound.ui.sound

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import com.common.frame.base.BaseActivity
import com.common.frame.base.navigateTo
import com.common.frame.bean.MessageEvent
import com.common.frame.listener.BindEventListener
import com.common.frame.utils.Res
import com.common.frame.utils.TimeUtil
import com.common.frame.utils.Utils
import com.hjq.toast.ToastUtils
import com.talrivel.magicsound.R
import com.talrivel.magicsound.adapter.BannerAdapter
import com.talrivel.magicsound.adapter.VoiceItemAdapter
import com.talrivel.magicsound.bean.BannerItem
import com.talrivel.magicsound.bean.SoundList
import com.talrivel.magicsound.bean.VoiceBean
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.databinding.ActivityMagicSoundBinding
import com.talrivel.magicsound.db.VoiceManager
import com.talrivel.magicsound.listener.AdListener
import com.talrivel.magicsound.manager.AdManager
import com.talrivel.magicsound.manager.NetManager
import com.talrivel.magicsound.manager.PermissionManager
import com.talrivel.magicsound.ui.dialog.RecordDialog
import com.talrivel.magicsound.ui.dialog.ShareDialog
import com.talrivel.magicsound.ui.dialog.WatchUnlockDialog
import com.talrivel.magicsound.ui.login.LoginActivity
import com.talrivel.magicsound.ui.vip.VipActivity
import com.talrivel.magicsound.utils.AppUtil
import com.talrivel.magicsound.utils.OpenUtil
import com.zhpan.bannerview.BannerViewPager
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import kotlinx.coroutines.Job

@BindEventListener
class MagicSoundActivity : BaseActivity<MagicSoundViewModel, ActivityMagicSoundBinding>() {

    /**
     * Filled by the "soundList" event; index 0 backs the local tab and index 1 the second tab, so
     * every tab switch needs at least two entries here.
     */
    var soundList: MutableList<SoundList> = mutableListOf()
    lateinit var adapter: VoiceItemAdapter


    /**
     * Source file from the "filePath" extra, replaced by each new recording from RecordDialog.
     */
    var path = ""
    /**
     * True once a conversion has been requested, meaning playback, sharing and saving use
     * mViewModel.savePath instead of path; every tab switch or new recording sets it back to
     * false.
     */
    var selected = false
    var voiceType = "原声"//变声类型
    /**
     * Goes only into the analytics titles sent by NetManager.save, and is chosen from the "isWord"
     * extra.
     */
    var type = "变声"// 变声还是文字变声
    var mediaPlayer: MediaPlayer? = null
    /**
     * Duration in milliseconds, taken from the prepared player and later stored with the saved
     * record.
     */
    var voiceDuration = 0L//音频时长
    /**
     * Countdown driving the time label; cancelled on pause and stop.
     */
    var timer: Job? = null


    lateinit var viewPager: BannerViewPager<BannerItem>
    lateinit var bannerList: MutableList<BannerItem>

    override fun layoutId(): Int {
        return R.layout.activity_magic_sound
    }

    override fun initData() {
        path = intent?.getStringExtra("filePath") ?: ""
        // Uses the same extra keys that start() writes.
        type = if (intent.getBooleanExtra("isWord", false)) "文字变声" else "变声"
        mViewModel.getSoundList()
        mViewModel.getAliToken()
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            itemClick(position)
        }
    }

    override fun initView() {
        setToolbarTitle("音魔变声器")
        adapter = VoiceItemAdapter()
        mBinding.apply {
            lifecycleOwner = this@MagicSoundActivity
            clickHandler = this@MagicSoundActivity
            isLocal = true
            recyclerView.adapter = adapter
        }
        if (Constant.canShowAd) {
            mBinding.banner.visibility = View.VISIBLE
            initBanner()
        }
        // Posted so the click runs after the button is laid out. Since the button starts
        // unselected, the click plays the incoming file straight away.
        mBinding.btnPlay.post {
            mBinding.btnPlay.performClick()
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnPlay -> {
                // The state is read before it is flipped. An unselected button therefore starts or
                // resumes playback and becomes selected, and a selected one pauses.
                playSound(v.isSelected)
                v.isSelected = !v.isSelected
            }
            R.id.tvDefault -> {
                mBinding.isLocal = true
                // -1 means no effect chosen, which the share branch checks before opening the
                // dialog.
                adapter.position = -1
                adapter.setList(soundList[0].list)
                selected = false
                playSound(false)
            }
            R.id.tvAli -> {
                mBinding.isLocal = false
                selected = false
                adapter.position = -1
                adapter.setList(soundList[1].list)
            }
            R.id.ivShare -> {
                val area = if (mBinding.isLocal == true) "本地音效" else "方言音效"
                // Nothing can be shared until an effect has been picked in the current tab.
                if (adapter.position == -1) {
                    ToastUtils.show("请选择要发送的音效")
                    return
                } else {
                    showShareDialog()
                    NetManager.save(
                        title = Res.getString(R.string.save_share_sound, type, area, adapter.selectItem.name)
                    )
                }
            }
            R.id.ivRecord -> {
                // Released before recording so the old player doesn't keep playing over the
                // microphone.
                stopPlaying()
                PermissionManager.requireAudioPermission {
                    val dialog = RecordDialog()
                    // On a new recording the local tab is reset and the play button is clicked.
                    // stopPlaying has already unselected the button, so this click starts playing
                    // the new file rather than pausing it.
                    dialog.listener = {
                        path = it
                        // 切换到本地音效
                        mBinding.isLocal = true
                        adapter.position = 0
                        adapter.setList(soundList[0].list)
                        selected = false
                        mBinding.btnPlay.performClick()
                    }
                    dialog.show(supportFragmentManager, "recordDialog")
                }
            }
        }
    }

    private fun initBanner() {
        // Three empty slots, one per banner ad that loadBannerData tries to fill by index.
        bannerList = mutableListOf(
            BannerItem(),
            BannerItem(),
            BannerItem()
        )
        viewPager = mBinding.banner
        viewPager.apply {
            // 设置适配器
            adapter = BannerAdapter()
            // Ties the banner's auto-scroll to this activity's lifecycle.
            lifecycle.addObserver(this)
            setInterval(3500)
            setRoundCorner(16)
            setIndicatorColor(
                Res.getColor(R.color.bg_color),
                Res.getColor(R.color.colorAccent)
            )
            setIndicatorWidth(
                this.resources.getDimensionPixelOffset(R.dimen.dp_8),
                this.resources.getDimensionPixelOffset(R.dimen.dp_4)
            )
            setIndicatorItemDecoration(16)
            setIndicatorSliderGap(4)
            setIndicatorHeight(this.resources.getDimensionPixelOffset(R.dimen.dp_8))
            setOffScreenPageLimit(1200)
            create()
        }
        viewPager.create(bannerList)
        loadBannerData()
    }

    /**
     * 加载横幅数据
     */
    fun loadBannerData() {
        // Every slot is scheduled with the same 300 ms delay, so all three loads start together,
        // each writing into its own index of bannerList.
        for ((index, _) in bannerList.withIndex()) {
            viewPager.postDelayed({
                AdManager.loadBannerAd(BANNER_AD_ID, 30, index, bannerList, object : AdListener {
                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                        mBinding.banner.visibility = View.VISIBLE
                        viewPager.adapter.notifyDataSetChanged()
                    }

                    // Removes the banner currently shown and rebuilds the pager from the shorter
                    // list.
                    override fun onSelected(
                        position: Int,
                        value: String?,
                        enforce: Boolean
                    ) {
                        val currentItem = mBinding.banner.currentItem
                        bannerList.removeAt(currentItem)
                        viewPager.create(bannerList)
                    }
                })
            }, 300)
        }
    }

    /**
     * 条目点击
     */
    private fun itemClick(position: Int) {
        // Any exception in selection or dispatch is shown as a toast with its message, or an empty
        // toast when there is none.
        try {
            if (adapter.data.size > position) {
                adapter.setSelect(position)
                val item = adapter.data[position]
                val area = if (mBinding.isLocal == true) "本地音效" else "方言音效"
                NetManager.save(title = Res.getString(R.string.save_select_sound, type, area, item.name))
                // "prepay" items need a membership and "preads" items a rewarded ad before
                // conversion. Any other tab converts at once.
                when (item.tab) {
                    "prepay" -> {
                        ToastUtils.show("需要开通会员")
                        navigateTo(VipActivity::class.java)
                    }
                    "preads" -> {
                        showWatchUnlockDialog()
                    }
                    else -> {
                        voiceChange()
                    }
                }
            }
        } catch (e: Exception) {
            ToastUtils.show(e.message ?: "")
        }
    }

    /**
     * 变声
     */
    private fun voiceChange() {
        stopPlaying()
        // Uses the adapter's current position as the chosen effect, so it must point inside
        // adapter.data.
        val item = adapter.data[adapter.position]
        voiceType = item.name
        selected = true
        // Codes "8" and "9" go through voiceChange with fixed float triples, and codes "0" to "7"
        // go to voiceChanger as integers. Anything else is sent as a string to startTranscriber.
        when (item.code) {
            "8" -> mViewModel.voiceChange(path, 1.6f, 1.0f, -7.0f)
            "9" -> mViewModel.voiceChange(path, 0.5f, 1.7f, 0f)
            "0", "1", "2", "3", "4", "5", "6", "7" -> {
                mViewModel.voiceChanger(path, item.code.toInt())
            }
            else -> {
                mViewModel.startTranscriber(path, item.code)
            }
        }
    }

    /**
     * 显示观看解锁弹窗
     */
    private fun showWatchUnlockDialog() {
        val dialog = WatchUnlockDialog()
        dialog.listener = {
            when (it) {
                "watch" -> {
                    // The effect is applied only when the reward video reports it was shown;
                    // closing early leaves the selection unconverted.
                    AdManager.loadRewardVideoAd(REWARD_AD_ID, object : AdListener {
                        override fun onRewardClose(isShowSuccess: Boolean) {
                            if (isShowSuccess) {
                                voiceChange()
                            }
                        }
                    })
                }
                "subscription" -> {
                    navigateTo(VipActivity::class.java)
                }
            }
        }
        dialog.show(this, "watchUnlock")
    }

    /**
     * 显示分享弹窗
     */
    private fun showShareDialog() {
        // Captured when the dialog opens, so a later conversion doesn't change what this dialog
        // shares.
        val voicePath = if (selected) mViewModel.savePath else path
        val dialog = ShareDialog()
        dialog.listener = setListener@{
            // For "ads" and "pay" items this either unlocks through a reward or sends the user to
            // membership, and returns without sharing. "preads", "prepay" and "free" fall through
            // to the share step, and any other tab returns with nothing done.
            when (adapter.selectItem.tab) {
                "preads" -> {

                }
                "prepay" -> {

                }
                "ads" -> {
                    dialog.dismissAllowingStateLoss()
                    showWatchUnlockDialog(it, voicePath)
                    return@setListener
                }
                "pay" -> {
                    ToastUtils.show("需要开通会员")
                    navigateTo(VipActivity::class.java)
                    return@setListener
                }
                "free" -> {

                }
                else -> {
                    return@setListener
                }
            }
            when (it) {
                "QQ" -> OpenUtil.openQQ(Utils.app)
                "微信" -> OpenUtil.openWX(Utils.app)
                "其他" -> ToastUtils.show("请打开需要变声的App，按住说话即可")
            }
            // Hands the chosen file to EventBus subscribers under the "sound" action after the
            // target app has been opened.
            EventBus.getDefault().post(MessageEvent("sound", voicePath))
        }
        dialog.show(this, "share")
    }

    /**
     * 显示观看解锁弹窗
     */
    private fun showWatchUnlockDialog(openType: String, voicePath: String) {
        val dialog = WatchUnlockDialog()
        dialog.listener = {
            when (it) {
                "watch" -> {
                    AdManager.loadRewardVideoAd(REWARD_AD_ID, object : AdListener {
                        override fun onRewardClose(isShowSuccess: Boolean) {
                            if (isShowSuccess) {
                                // Runs the same open-and-post step as showShareDialog, but only
                                // after a completed reward video.
                                when (openType) {
                                    "QQ" -> OpenUtil.openQQ(Utils.app)
                                    "微信" -> OpenUtil.openWX(Utils.app)
                                    "其他" -> ToastUtils.show("请打开需要变声的App，按住说话即可")
                                }
                                EventBus.getDefault().post(MessageEvent("sound", voicePath))
                            }
                        }
                    })
                }
                "subscription" -> {
                    navigateTo(VipActivity::class.java)
                }
            }
        }
        dialog.show(this, "watchUnlock")
    }

    /**
     * 播放音频
     */
    private fun playSound(isPlaying: Boolean) {
        // False means the caller wants sound. An existing paused player is resumed, otherwise a
        // new one is built.
        if (!isPlaying) {
            if (mediaPlayer != null) {
                resumePlaying()
            } else {
                startPlaying()
            }
        } else {
            pausePlaying()
        }
    }

    /**
     * 开始播放
     */
    private fun startPlaying() {
        try {
            // A fresh player per start; stopPlaying releases it and clears the field so the next
            // start builds another one.
            mediaPlayer = MediaPlayer().apply {
                setDataSource(if (selected) mViewModel.savePath else path)
                prepareAsync() // 异步准备
                // Everything that needs the duration waits for preparation. For a 9800 ms clip,
                // total is 9 and the label counts from 9 downward.
                setOnPreparedListener {
                    start()
                    startWaveLine()
                    voiceDuration = duration.toLong()
                    val total = duration.toLong() / 1000
                    timer = TimeUtil.countDown(
                        total,
                        onTick = {
                            mBinding.tvTime.text = TimeUtil.formatTimeS(total - it)
                        },
                    )
                }
                // Playing to the end releases the player and resets the button, so the next click
                // starts over from the beginning.
                setOnCompletionListener {
                    stopPlaying()
                }
            }
        } catch (e: IOException) {

        }

    }

    /**
     * 开始声音动画
     */
    private fun startWaveLine() {
        mBinding.waveLine.startAnim()
        // Fixed level for the animation, not taken from the audio.
        mBinding.waveLine.setVolume(60)
    }

    /**
     * 停止播放
     */
    private fun stopPlaying() {
        stopWaveLine()
        mBinding.btnPlay.isSelected = false
        // Only an active countdown is cancelled, and the label then goes back to the full length,
        // for example 9 for a 9800 ms clip.
        if (timer != null) {
            timer!!.cancel()
            timer = null
            mBinding.tvTime.text = TimeUtil.formatTimeS(voiceDuration / 1000)
        }

        //销毁音频播放器
        mediaPlayer?.apply {
            // Stop, reset and release free the native player. Clearing the field makes playSound
            // build a new one next time.
            stop()
            reset()
            release()
            mediaPlayer = null
        }
    }

    private fun stopWaveLine() {
        mBinding.waveLine.run {
            setVolume(0)
            // Volume drops first and the animation stops half a second later.
            postDelayed({ stopAnim() }, 500)
        }
    }

    /**
     * 播放暂停
     */
    private fun pausePlaying() {
        mediaPlayer?.pause()
        // The Job stays assigned, so a later stopPlaying still finds it and resets the label.
        if (timer != null) {
            timer!!.cancel()
        }
        stopWaveLine()
    }

    private fun resumePlaying() {
        mediaPlayer?.apply {
            start()
            // With voiceDuration 12500 and a pause at 4300 ms, total is 12 and pass is 4, so the
            // countdown starts from 8 while the label keeps subtracting from 12.
            val total = voiceDuration / 1000
            // Seconds already played before the pause: the countdown covers only the rest of the
            // clip, so the label goes on from the paused position.
            val pass = currentPosition / 1000
            timer = TimeUtil.countDown(
                total - pass,
                onTick = {
                    mBinding.tvTime.text = TimeUtil.formatTimeS(total - it)
                },
            )
            startWaveLine()
        }
    }

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "soundList" -> {
                // Appends, so the tabs always show the first two categories received.
                soundList.addAll(result as ArrayList<SoundList>)
                mBinding.firstTab.text = soundList[0].category
                mBinding.secondTab.text = soundList[1].category
                adapter.setList(soundList[0].list)
            }
            "voiceChange" -> {
                // Marks the button as playing before playback starts, keeping the next click a
                // pause. Right after voiceChange the player is null, so playSound builds a new one
                // from savePath.
                mBinding.btnPlay.isSelected = true
                playSound(false)
                saveSound()
            }
            "customUse" -> {
            }
        }
    }


    /**
     * 保存到本地
     */
    private fun saveSound() {
        // Shadows the field so the record gets the converted file when selected is true.
        val path = if (selected) mViewModel.savePath else path
        // voiceDuration is read at this moment, before the new player has finished preparing.
        val voiceBean = VoiceBean(
            path,
            mViewModel.currentTimeMillis.toString(),
            voiceDuration,
            voiceType,
            System.currentTimeMillis()
        )
        //存入数据库
        VoiceManager.addVoiceToDataBase(voiceBean)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and countdown before the wave view and view model are freed.
        stopPlaying()
        mBinding.waveLine.release()
        mViewModel.release()
    }

    companion object {
        private const val BANNER_AD_ID = "YOUR_BANNER_AD_ID"
        private const val REWARD_AD_ID = "YOUR_REWARD_AD_ID"

        /**
         * Writes the "filePath" and "isWord" extras that initData reads. A null context means no
         * activity is started.
         */
        fun start(context: Context?, filePath: String, isWord: Boolean = false) {
            // 华为渠道未登录时先跳转登录
            if (AppUtil.isHuaWei && !Constant.isLogin) {
                context?.startActivity(Intent(context, LoginActivity::class.java))
            } else {
                val intent = Intent(context, MagicSoundActivity::class.java)
                intent.putExtra("filePath", filePath)
                intent.putExtra("isWord", isWord)
                context?.startActivity(intent)
            }
        }
    }
}
