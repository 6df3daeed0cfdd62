/*
 * Shows one voice packet's clips in a list, plays a clip when its sound icon is tapped, and
 * handles send, favourite and expand taps on each row. initData takes the packet from the intent
 * and asks the view model for its clips. The view model's results come back through handleEvent as
 * named actions that update the adapter. The adapter is lateinit, so initView must run before
 * initListener or handleEvent touch it. A send tap is logged and then, depending on the packet's
 * tab, goes straight through, waits for a watched reward video, or leads to the VIP screen.
 */
package com.talrivel.magicsound.ui.voice

import android.view.View

import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.frame.base.BaseActivity
import com.common.frame.base.navigateTo
import com.common.frame.bean.MessageEvent
import com.hjq.toast.ToastUtils
import com.talrivel.magicsound.R
import com.talrivel.magicsound.adapter.VoicePacketDetailsAdapter
import com.talrivel.magicsound.bean.VoiceList
import com.talrivel.magicsound.bean.VoicePacketBean
import com.talrivel.magicsound.bean.VoicePacketItem
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.databinding.ActivityVoicePacketDetailBinding
import com.talrivel.magicsound.listener.AdListener
import com.talrivel.magicsound.manager.AdManager
import com.talrivel.magicsound.manager.AudioManager
import com.talrivel.magicsound.manager.NetManager
import com.talrivel.magicsound.ui.dialog.WatchUnlockDialog
import com.talrivel.magicsound.ui.vip.VipActivity
import com.talrivel.magicsound.utils.OpenUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import org.greenrobot.eventbus.EventBus

class VoicePacketDetailActivity :
    BaseActivity<VoicePacketDetailViewModel, ActivityVoicePacketDetailBinding>() {

    lateinit var adapter: VoicePacketDetailsAdapter
    var bean: VoicePacketBean? = null
    /**
     * Stays empty until a "voiceList" result arrives, so an early send tap falls into openApp's
     * else branch and goes to the VIP screen.
     */
    var tab: String = ""
    override fun layoutId(): Int {
        return R.layout.activity_voice_packet_detail
    }

    override fun handleEvent(action: String, result: Any) {
        // The action name decides the payload type, and each branch casts to it; a payload of any
        // other type would throw ClassCastException.
        when (action) {
            "voiceList" -> {
                val voiceList = result as VoiceList
                tab = voiceList.tab
                adapter.setList(voiceList.list)
            }
            "collect" -> {
                // The payload is the row index that initListener passed to collect or
                // cancelCollect, so the flag lands on the row that was tapped.
                val position = result as Int
                val item = adapter.data[position]
                item.store = true
                adapter.notifyItemChanged(position)
            }
            "cancelCollect" -> {
                val position = result as Int
                val item = adapter.data[position]
                item.store = false
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun initData() {
        // If the extra is missing, bean stays null, the binding gets null and no detail request is
        // made.
        bean = intent.getParcelableExtra("item")
        mBinding.setVoicePacket(bean)
        bean?.let { mViewModel.getVoicePacketDetail(it.id) }
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val item = adapter.data[i]
            when (view.id) {
                R.id.iv_sound -> {
                    // Tapping the row equal to adapter.position stops audio and clears the marker
                    // with -1. Any other row is marked, logged and started, and the lambda given
                    // to startPlaying resets the marker to -1.
                    if (i == adapter.position) {
                        AudioManager.stopPlaying()
                        adapter.setPlay(-1)
                    } else {
                        adapter.setPlay(i)
                        NetManager.save(
                            title = "点击变声-语音包-${bean?.title}-${item.id}"
                        )
                        AudioManager.startPlaying(item.url) {
                            adapter.setPlay(-1)
                        }
                    }
                }
                // "其他App" is passed as a marker, not a real package; openApp then shows a hint
                // toast instead of launching anything.
                R.id.jianji -> {
                    openApp("其他App", item)
                }
                R.id.wx -> {
                    openApp(packageName = "com.tencent.mm", item)
                }
                R.id.qq -> {
                    openApp(packageName = "com.tencent.mobileqq", item)
                }
                R.id.favor -> {
                    // Removing a favourite uses sid and adding one uses id. Both pass i so the
                    // matching handleEvent branch can refresh that row.
                    if (item.store) {
                        mViewModel.cancelCollect(item.sid, i)
                    } else {
                        mViewModel.collect(item.id, i)
                    }
                }
                R.id.tv_collapse -> {
                    // Only flips the flag and redraws the row; the adapter decides how an expanded
                    // row looks.
                    item.isExpand = !item.isExpand
                    adapter.notifyItemChanged(i)
                }
            }

        }
        // Each share field is read through null-safe calls, so missing app info leaves that field
        // null instead of throwing.
        mBinding.contentLayout.setOnClickListener {
            val appInfo = Constant.appInfo
            val web = UMWeb(appInfo?.dataDictionary?.shareUrl)
            web.title = appInfo?.dataDictionary?.shareTitle
            web.setThumb(UMImage(this@VoicePacketDetailActivity, R.mipmap.share_icon))
            web.description = appInfo?.dataDictionary?.shareContent
            ShareAction(this@VoicePacketDetailActivity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .open()
        }
    }

    override fun initView() {
        adapter = VoicePacketDetailsAdapter()
        mBinding.commentList.adapter = adapter
        val itemAnimator = mBinding.commentList.itemAnimator as SimpleItemAnimator
        // With change animations off, the notifyItemChanged calls above redraw rows in place
        // without a cross-fade.
        itemAnimator.supportsChangeAnimations = false
    }

    // "free" sends right away, "ads" needs a watched reward video, anything else needs VIP
    fun openApp(packageName: String, item: VoicePacketItem) {
        // Logged before the tab check, so a tap is recorded even when it ends on the VIP screen.
        NetManager.save(
            title = "点击变声-语音包-${bean?.title}-${item.id}-发送"
        )
        when (tab) {
            "free" -> {
                if (packageName == "其他App") {
                    ToastUtils.show("请打开需要变声的App，按住说话即可")
                } else {
                    OpenUtil.openApp(this@VoicePacketDetailActivity, packageName)
                }
                // The same event and categoryUse call appear in the reward path, so both paths end
                // identically after the app is opened or the toast shown.
                EventBus.getDefault().post(MessageEvent("sound", item.url))
                mViewModel.categoryUse("", item)
            }
            "ads" -> {
                showWatchUnlockDialog(packageName, item)
            }
            else -> {
                ToastUtils.show("需要开通会员")
                navigateTo(VipActivity::class.java)
            }
        }
    }

    private fun showWatchUnlockDialog(packageName: String, item: VoicePacketItem) {
        WatchUnlockDialog().apply {
            listener = {
                when (it) {
                    "watch" -> {
                        // Nothing is sent unless onRewardClose reports isUse as true; closing the
                        // video otherwise leaves the clip unsent.
                        AdManager.loadRewardVideoAd("YOUR_REWARD_VIDEO_CODE_ID",
                            object :
                                AdListener {
                                override fun onRewardClose(isUse: Boolean) {
                                    if (isUse) {
                                        if (packageName == "其他App") {
                                            ToastUtils.show("请打开需要变声的App，按住说话即可")
                                        } else {
                                            OpenUtil.openApp(
                                                this@VoicePacketDetailActivity,
                                                packageName
                                            )
                                        }
                                        EventBus.getDefault().post(MessageEvent("sound", item.url))
                                        mViewModel.categoryUse("", item)
                                    }
                                }
                            })
                    }
                    "subscription" -> {
                        // "subscription" skips the video and opens the VIP screen directly.
                        this@VoicePacketDetailActivity.navigateTo(VipActivity::class.java)
                    }
                }
            }
            show(this@VoicePacketDetailActivity, "watchUnlock")
        }
    }

    /**
     * Stops audio and clears the row marker, so no clip keeps playing or stays highlighted once
     * the screen is left.
     */
    override fun onPause() {
        super.onPause()
        AudioManager.stopPlaying()
        adapter.setPlay(-1)
    }
}
