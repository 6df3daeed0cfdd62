/*
 * Search results screen: initData sends the "content" extra to SearchViewModel, and results come
 * back through handleEvent, keyed by action name. Row taps toggle favourites, expand a row,
 * preview audio through AudioManager, or send a sound to another app, where the item's tab decides
 * between free use, a reward video, or VIP. Since adapter is lateinit, initView must have run
 * before initListener, handleEvent or onStop touch it.
 */
package com.talrivel.magicsound.ui.search

import android.widget.TextView

import androidx.recyclerview.widget.SimpleItemAnimator

import com.common.frame.base.BaseActivity
import com.common.frame.base.navigateTo
import com.common.frame.bean.MessageEvent
import com.hjq.toast.ToastUtils
import com.talrivel.magicsound.R
import com.talrivel.magicsound.adapter.VoicePacketDetailsAdapter
import com.talrivel.magicsound.bean.VoicePacketItem
import com.talrivel.magicsound.databinding.ActivitySearchBinding
import com.talrivel.magicsound.listener.AdListener
import com.talrivel.magicsound.manager.AdManager
import com.talrivel.magicsound.manager.AudioManager
import com.talrivel.magicsound.ui.dialog.WatchUnlockDialog
import com.talrivel.magicsound.ui.vip.VipActivity
import com.talrivel.magicsound.utils.OpenUtil

import org.greenrobot.eventbus.EventBus

class SearchActivity : BaseActivity<SearchViewModel, ActivitySearchBinding>() {

    override fun layoutId(): Int = R.layout.activity_search

    lateinit var adapter: VoicePacketDetailsAdapter

    override fun initData() {
        // A missing extra becomes an empty query rather than null.
        mViewModel.search(intent.getStringExtra("content") ?: "")

    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            when (view.id) {
                R.id.favor -> {
                    // No row is changed here. The store flag flips only when handleEvent later
                    // receives "collect" or "cancelCollect" with this same position. Cancelling
                    // goes by tid, and collecting goes by id.
                    if (item.store) {
                        mViewModel.cancelCollect(item.tid, position)
                    } else {
                        mViewModel.collect(item.id, position)
                    }
                }

                R.id.tv_collapse -> {
                    item.isExpand = !item.isExpand
                    adapter.notifyItemChanged(position)

                }


                R.id.iv_sound -> {

                    // adapter.position is the row marked as playing. Tapping that row again stops
                    // playback and clears the mark. Tapping another row marks it, and the
                    // completion callback clears the mark when its url finishes.
                    if (position == adapter.position) {
                        AudioManager.stopPlaying()
                        adapter.setPlay(-1)
                    } else {
                        adapter.setPlay(position)
                        AudioManager.startPlaying(item.url) { adapter.setPlay(-1) }

                    }

                }

                R.id.wx -> {
                    openApp("com.tencent.mm", item)
                }
                R.id.qq -> {
                    openApp("com.tencent.mobileqq", item)
                }
                R.id.jianji -> {
                    // "其他App" is a marker that launchWithSound checks for; it is not a real
                    // package name.
                    openApp("其他App", item)
                }
            }

        }
    }

    override fun initView() {
        setToolbarTitle("搜索结果")

        adapter = VoicePacketDetailsAdapter()
        mBinding.recyclerView.adapter = adapter
        (mBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // The parent supplies layout params only; attachToRoot is false because the adapter places
        // the empty view itself.
        val emptyView =
            layoutInflater.inflate(R.layout.view_empty, mBinding.recyclerView, false)
        emptyView.findViewById<TextView>(R.id.tv_tips).text = "未找到相关语音包"
        adapter.setEmptyView(emptyView)

    }

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "search" -> {
                // Replaces the whole list, so an empty result shows the empty view.
                adapter.setList(result as ArrayList<VoicePacketItem>)

            }
            "collect" -> {
                // result is the position given to collect. The item is changed in place, and only
                // that row is redrawn.
                val item = adapter.data[result as Int]

                item.store = true
                adapter.notifyItemChanged(result)

            }
            "cancelCollect" -> {
                val item = adapter.data[result as Int]

                item.store = false
                adapter.notifyItemChanged(result)
            }
        }
    }

    // "free" items are usable directly, "ads" items after a reward video, anything else needs VIP
    private fun openApp(packageName: String, item: VoicePacketItem) {
        // Only "free" and "ads" are matched, and any other tab value falls through to the VIP
        // prompt.
        when (item.tab) {
            "free" -> {
                launchWithSound(packageName, item)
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

    // "其他App" means no specific target app, so the user is asked to open one manually
    private fun launchWithSound(packageName: String, item: VoicePacketItem) {
        if (packageName == "其他App") {
            ToastUtils.show("请打开需要变声的App，按住说话即可")
        } else {
            OpenUtil.openApp(this, packageName)
        }
        // The sound's url is posted after the target app is opened or the hint is shown, and usage
        // is then reported with an empty first argument.
        EventBus.getDefault().post(MessageEvent("sound", item.url))
        mViewModel.categoryUse("", item)
    }

    private fun showWatchUnlockDialog(packageName: String, item: VoicePacketItem) {
        WatchUnlockDialog().also {
            // Only "watch" and "subscription" are handled; any other string from the dialog does
            // nothing.
            it.listener = { text ->
                when (text) {
                    "watch" -> {
                        AdManager.loadRewardVideoAd("YOUR_REWARD_VIDEO_CODE_ID", object : AdListener {
                            override fun onRewardClose(reward: Boolean) {
                                // If the video closes without a reward, nothing is launched.
                                if (reward) {
                                    launchWithSound(packageName, item)
                                }
                            }
                        })
                    }
                    "subscription" -> {
                        navigateTo(VipActivity::class.java)
                    }
                }
            }
            it.show(this, "watchUnlock")
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping here keeps audio from going on after the screen is hidden, and no row stays
        // marked as playing.
        AudioManager.stopPlaying()
        adapter.setPlay(-1)
    }
}
