/*
 * Hosts the main screen, where a one-row grid of navigation items drives switchFragment to swap
 * the visible fragment inside R.id.content. The fragments list and the navigation item list are
 * built in parallel in initView, and a click position is used directly as the fragment index. When
 * Constant.showYyb is set, an extra VoicePacketFragment at index 1 shifts the later tabs. initData
 * links app-foreground notices to the float window, and onActivityResult turns the float window on
 * after permission request 1024 comes back granted. Bus events switch tabs or store a sound path,
 * which onAudioFocusChange plays only when it is told of a transient focus loss.
 */
package com.talrivel.magicsound.ui.main

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.talrivel.magicsound.R
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.common.frame.base.BaseActivity
import com.common.frame.base.navigateTo
import com.common.frame.bean.MessageEvent
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.lifecycle.ActivityStateType
import com.common.frame.listener.BindEventListener
import com.common.frame.permission.PermissionHelper
import com.talrivel.magicsound.adapter.NavigationAdapter
import com.talrivel.magicsound.bean.NavigationItem
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.databinding.ActivityMainBinding
import com.talrivel.magicsound.listener.AdListener
import com.talrivel.magicsound.manager.AdManager
import com.talrivel.magicsound.manager.NetManager
import com.talrivel.magicsound.ui.collect.CollectionFragment
import com.talrivel.magicsound.ui.dialog.PermissionDialog
import com.talrivel.magicsound.ui.experience.ExperienceActivity
import com.talrivel.magicsound.ui.home.HomeFragment
import com.talrivel.magicsound.ui.my.MyFragment
import com.talrivel.magicsound.ui.voice.VoicePacketFragment
import com.talrivel.magicsound.utils.AppUtil
import com.talrivel.magicsound.utils.FloatWindowUtil
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.EventBus

@BindEventListener
class MainActivity : BaseActivity<MainModel, ActivityMainBinding>(), AudioManager.OnAudioFocusChangeListener {

    /**
     * Starts as a detached placeholder so that the first switchFragment call has a fragment to
     * pass to hide.
     */
    private var currentFragment: Fragment = Fragment()
    /**
     * Order must match navigationItemList, since switchFragment receives the adapter click
     * position unchanged.
     */
    lateinit var fragments: MutableList<Fragment>
    var navigationAdapter: NavigationAdapter? = null
    /**
     * Nothing in this class assigns it; onDestroy only releases it when it is set.
     */
    var mTTAd: TTNativeExpressAd? = null

    var audioManager: AudioManager? = null

    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    private fun loadAd() {
        // The flag is cleared here, so each time Constant.isRestartApp is set, at most one
        // interaction ad load follows.
        if (Constant.isRestartApp){
            Constant.isRestartApp = false
            AdManager.loadInteractionAd("YOUR_INTERACTION_AD_ID",object :AdListener{

            })
        }
    }

    /**
     * Each fragment is added the first time it is selected, tagged with its index, and is only
     * hidden or shown after that. For example, the first selection of position 2 hides the current
     * fragment and adds fragments[2] with tag "2". commitAllowingStateLoss lets a switch go
     * through even after the activity's state has been saved, such as one triggered by a bus
     * event.
     */
    private fun switchFragment(position: Int) {
        navigationAdapter?.setSelect(position)
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (!fragments[position].isAdded) {
            ft.hide(currentFragment).add(R.id.content, fragments[position], "$position")
        } else {
            ft.hide(currentFragment).show(fragments[position])
        }
        currentFragment = fragments[position]
        ft.setMaxLifecycle(currentFragment, Lifecycle.State.RESUMED)
        ft.commitAllowingStateLoss()
    }

    override fun initData() {
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        ActivityManager.observeForever(
            object : Observer<ActivityStateType> {
                override fun onChanged(type: ActivityStateType) {
                    type ?: return
                    when (type) {
                        ActivityStateType.FOREGROUND -> {
                            if (Constant.openFloat) {
                                FloatWindowUtil.showFloatWindow()
                                EventBus.getDefault().post(MessageEvent("closeFloatWindow", true))
                            }
                        }
                        else -> Unit
                    }
                }
            }
        )
        // Members and devices where AppUtil.isHuaWei is true are not sent to ExperienceActivity.
        if (!AppUtil.isHuaWei && !Constant.isMember) {
            navigateTo(ExperienceActivity::class.java)
        }
        if (Constant.openFloat) {
            FloatWindowUtil.showFloatWindow()
        }
        if (!PermissionHelper.checkFloatPermission(this) && !AppUtil.isHuaWei) {
            PermissionDialog().show(this, "permission")
        }
    }

    override fun initView() {
        setToolbarVisible(false)
        setStatusViewVisible(false)
        fragments = mutableListOf<Fragment>(
            HomeFragment(),
            CollectionFragment(),
            MyFragment(),
        )
        // Inserting at index 1 moves CollectionFragment to 2 and MyFragment to 3, in step with the
        // items added below.
        if (Constant.showYyb){
            fragments.add(1, VoicePacketFragment())
        }
        switchFragment(0)
        val navigationItemList = ArrayList<NavigationItem>()
        navigationItemList.add(NavigationItem(R.drawable.home_main, R.drawable.home_sel, "变声器"))
        if (Constant.showYyb){
            navigationItemList.add(NavigationItem(R.drawable.yybao_main, R.drawable.yybao_sel, "语音包"))
        }
        navigationItemList.add(NavigationItem(R.drawable.collect_main, R.drawable.collect_sel, "收藏"))
        navigationItemList.add(NavigationItem(R.drawable.my_main, R.drawable.my_sel, "我的"))
        navigationAdapter = NavigationAdapter(navigationItemList)
        mBinding.recyclerView.adapter = navigationAdapter
        // The span count equals the number of fragments, so every navigation item sits in a single
        // row.
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, fragments.size)
        navigationAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Only the voice packet tab, which exists only when showYyb is set, triggers
                // loadAd before switching.
                if (Constant.showYyb && position == 1){
                    loadAd()
                }
                switchFragment(position)
            }
        })

    }

    override fun onBackPressed() {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        // The float window is enabled only for request code 1024, and only when the permission
        // check now passes.
        if (requestCode == 1024 && PermissionHelper.checkFloatPermission(
                this
            )
        ) {
            NetManager.save(title = "开启悬浮框授权")
            FloatWindowUtil.showFloatWindow()
            Constant.openFloat = true
            EventBus.getDefault().post(MessageEvent("closeFloatWindow", true))
        }
    }

    var path: String? = null
    /**
     * path is set by the "sound" event. A transient loss plays that path once and then clears it,
     * so a second transient loss with no new event plays nothing. Any other focus change,
     * including a gain, stops playback and gives up focus.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        // 判断焦点情况,当其它地方需要占用音频焦点时,则回调此方法
        //如果是短暂失去焦点，继续播放
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT){
            path?.apply {
                com.talrivel.magicsound.manager.AudioManager.startPlaying(this)
                path = null
            }
        }else{
            com.talrivel.magicsound.manager.AudioManager.stopPlaying()
            audioManager?.abandonAudioFocus(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != mTTAd) {
            mTTAd!!.destroy()
            mTTAd = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 按返回键时回到桌面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val home = Intent(Intent.ACTION_MAIN)
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onReceiveEvent(event: MessageEvent) {
        when (event.msg) {
            "switchToCollect" -> {
                // The collection tab sits at index 2 when the voice packet tab exists and at index
                // 1 when it does not.
                val index = if (Constant.showYyb) 2 else 1
                switchFragment(index)
                // Runs the commit right away, so the collection fragment is attached before switch
                // is called on it.
                supportFragmentManager.executePendingTransactions()
                currentFragment.let {
                    if (it is CollectionFragment){
                        // event.data must be an Int here; any other type throws a
                        // ClassCastException.
                        it.switch(event.data as Int)
                    }
                }
                // Finishes every other tracked activity, so this screen is left on top.
                ActivityManager.finishActivityExcept(MainActivity::class.java.simpleName)
            }
            "start" -> {
                switchFragment(0)
                ActivityManager.finishActivityExcept(MainActivity::class.java.simpleName)
            }
            "sound" -> {
                // event.data must be a String. Playback waits for onAudioFocusChange.
                path = event.data as String
                audioManager?.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            }
            else -> Unit
        }
    }
}
