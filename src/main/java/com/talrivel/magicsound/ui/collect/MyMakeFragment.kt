/*
 * Shows the user's saved recordings in a list with pull-to-refresh, and lets each row be played,
 * renamed, deleted or shared. Loading goes through the view model: initData and the refresh
 * listener call getMyMakeData, and the result comes back to handleEvent under the "myMakeData"
 * action, which replaces the adapter's list. initListener uses the adapter, so it relies on
 * initView having run first. Which row is playing is held by the adapter's position, while
 * playback itself goes through AudioManager. The empty view's add button opens the recording
 * dialog once audio permission is granted.
 */
package com.talrivel.magicsound.ui.collect

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.common.frame.base.BaseFragment
import com.common.frame.base.navigateTo
import com.common.frame.bean.MessageEvent
import com.common.frame.utils.Utils
import com.hjq.toast.ToastUtils
import com.talrivel.magicsound.R
import com.talrivel.magicsound.adapter.MyMakeAdapter
import com.talrivel.magicsound.bean.VoiceBean
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.databinding.FragmentMyMakeBinding
import com.talrivel.magicsound.db.VoiceManager
import com.talrivel.magicsound.manager.AudioManager
import com.talrivel.magicsound.manager.DialogManager
import com.talrivel.magicsound.manager.PermissionManager
import com.talrivel.magicsound.ui.dialog.DeleteDialog
import com.talrivel.magicsound.ui.dialog.RecordDialog
import com.talrivel.magicsound.ui.dialog.RenameDialog
import com.talrivel.magicsound.ui.dialog.ShareDialog
import com.talrivel.magicsound.ui.vip.VipActivity
import com.talrivel.magicsound.utils.AppUtil
import com.talrivel.magicsound.utils.OpenUtil

import org.greenrobot.eventbus.EventBus

class MyMakeFragment :
    BaseFragment<MyMakeViewModel, FragmentMyMakeBinding>() {
    /**
     * Created in initView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MyMakeAdapter

    /**
     * Set from the "isRecord" argument in initView; it picks which share dialog the share button
     * opens.
     */
    var isRecord = false

    override fun layoutId(): Int {
        return R.layout.fragment_my_make
    }

    override fun initData() {
        mViewModel.getMyMakeData()
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getMyMakeData()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            when (view.id) {
                R.id.play -> {
                    // For example, if row 2 is playing, tapping row 2 stops playback and calls
                    // setPlay(-1), while tapping row 5 calls setPlay(5) and starts playing row 5's
                    // file.
                    if (position == adapter.position) {
                        AudioManager.stopPlaying()
                        adapter.setPlay(-1)
                    } else {
                        adapter.setPlay(position)
                        // When the file finishes, the play marker is reset to -1, so no row stays
                        // marked as playing.
                        AudioManager.startPlaying(item.filePath) {
                            adapter.setPlay(-1)
                        }
                    }
                }

                R.id.edit -> {
                    showRenameDialog(item, position)
                }

                R.id.delete -> {
                    showDeleteDialog(item, position)
                }

                R.id.share -> {
                    // When true, this fragment's own share dialog is used, which checks
                    // membership; otherwise DialogManager shows its share dialog.
                    if (isRecord) {
                        showShareDialog(item.filePath)
                    } else {
                        DialogManager.showShareDialog(this, item.filePath)
                    }
                }
            }
        }

    }

    override fun initView() {
        adapter = MyMakeAdapter()
        mBinding.recyclerView.adapter = adapter
        val view = layoutInflater.inflate(R.layout.adapter_empty, mBinding.recyclerView, false)
        // Missing arguments or a missing key both give false.
        isRecord = arguments?.getBoolean("isRecord") ?: false
        val tips = arguments?.getString("emptyTips")
        if (tips != null) {
            view.findViewById<TextView>(R.id.tv_tips).text = tips
        }
        view.findViewById<ImageView>(R.id.add).setOnClickListener {
            // On this branch, Constant.login must also return true before permission is requested;
            // the other branch only asks for audio permission.
            if(AppUtil.isHuaWei){
                if(Constant.login(this)){
                    PermissionManager.requireAudioPermission {
                        val dialog = RecordDialog()
                        dialog.show(childFragmentManager, "record")
                    }
                }
            }else{
                PermissionManager.requireAudioPermission {
                    val dialog = RecordDialog()
                    dialog.show(childFragmentManager, "record")
                }
            }
        }
        adapter.setEmptyView(view)
    }


    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "myMakeData" -> {
                // Also stops the refresh spinner that the refresh listener started.
                adapter.setList(result as ArrayList<VoiceBean>)
                mBinding.refreshLayout.isRefreshing = false
            }
        }
    }

    fun showShareDialog(path: String) {
        val dialog = ShareDialog()
        // Members get the chosen app opened and the path posted on EventBus as a "sound" event;
        // non-members have the dialog closed and are sent to VipActivity.
        dialog.listener = {
            if(Constant.isMember){
                when (it) {
                    "QQ" -> {
                        OpenUtil.openQQ(Utils.app)
                    }
        
                    "微信" -> {
                        OpenUtil.openWX(Utils.app)
                    }
        
                    "其他" -> {
                        ToastUtils.show("请打开需要变声的App，按住说话即可")
                    }
        
                }
                EventBus.getDefault().post(
                    MessageEvent(
                        "sound",
                        path
                    )
                )
            }else{
                // Unlike dismiss, this does not throw if the fragment state has already been
                // saved.
                dialog.dismissAllowingStateLoss()
                dialog.navigateTo(VipActivity::class.java)
            }
        }
        dialog.show(childFragmentManager, "share")
    }


    private fun showRenameDialog(item: VoiceBean, position: Int) {
        val dialog = RenameDialog()
        val bundle = Bundle()
        // Passes the current name to the dialog.
        bundle.putString("name", item.fileName)
        dialog.arguments = bundle
        // Changes the item in place, saves it through VoiceManager, then redraws only that row.
        dialog.listener = {
            item.fileName = it
            VoiceManager.updateVoice(item)
            adapter.notifyItemChanged(position)

        }
        dialog.show(childFragmentManager, "rename")
    }

    private fun showDeleteDialog(item: VoiceBean, position: Int) {
        val dialog = DeleteDialog()
        // Deletes from the database first, then from the adapter list at the same index, so
        // position must still point at this item.
        dialog.listener = {
            VoiceManager.deleteVoiceFromDateBase(item)
            adapter.data.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
        dialog.show(childFragmentManager, "delete")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any audio still playing once the fragment is gone.
        AudioManager.stopPlaying()
    }

    /**
     * 可见性变化时停止播放
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        AudioManager.stopPlaying()
    }

}
