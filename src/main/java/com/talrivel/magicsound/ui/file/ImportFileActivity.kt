/*
 * Lists local audio files and lets each row be played, renamed, deleted, shared or opened in
 * MagicSoundActivity. initData asks ImportFileViewModel for the file list, which comes back
 * through handleEvent as "fileData" and fills the adapter. Rename and delete change the file on
 * disk through FileUtil and update the FileInfo items and the adapter list in place only when that
 * succeeds. Playback goes through the shared AudioManager, and the adapter's play position marks
 * the single playing row.
 */
package com.talrivel.magicsound.ui.file

import android.os.Bundle

import com.common.frame.base.BaseActivity
import com.common.frame.base.navigateTo
import com.common.frame.bean.FileInfo
import com.common.frame.bean.MessageEvent
import com.common.frame.utils.FileUtil
import com.common.frame.utils.Utils
import com.hjq.toast.ToastUtils
import com.talrivel.magicsound.R
import com.talrivel.magicsound.adapter.ImportFileAdapter
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.databinding.ActivityImportFileBinding
import com.talrivel.magicsound.manager.AudioManager
import com.talrivel.magicsound.ui.dialog.DeleteDialog
import com.talrivel.magicsound.ui.dialog.RenameDialog
import com.talrivel.magicsound.ui.dialog.ShareDialog
import com.talrivel.magicsound.ui.sound.MagicSoundActivity
import com.talrivel.magicsound.ui.vip.VipActivity
import com.talrivel.magicsound.utils.OpenUtil

import org.greenrobot.eventbus.EventBus
import java.io.File

class ImportFileActivity :
    BaseActivity<ImportFileViewModel, ActivityImportFileBinding>() {
    /**
     * Created in initView. initListener and handleEvent dereference it, so they must not run
     * before initView.
     */
    lateinit var adapter: ImportFileAdapter

    override fun initData() {
        mViewModel.getFileData()
    }

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "fileData" -> {
                // This is an unchecked cast: the payload is the list that ImportFileViewModel
                // posts under "fileData".
                val data = result as ArrayList<FileInfo>
                adapter.setList(data)
            }
        }
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.data[position]
            when (view.id) {
                R.id.iv_delete -> {
                    showDeleteDialog(data, position)
                }

                R.id.iv_rename -> {
                    showRenameDialog(data, position)
                }

                R.id.iv_share -> {
                    showShareDialog(data.filePath)
                }

                R.id.iv_play -> {
                    // adapter.position is the playing row, with -1 meaning none. Tapping the
                    // playing row stops it; tapping another row moves the highlight and starts
                    // that file.
                    if (position == adapter.position) {
                        AudioManager.stopPlaying()
                        adapter.setPlay(-1)
                    } else {
                        adapter.setPlay(position)
                        /**
                         * 语言播放
                         */
                        AudioManager.startPlaying(data.filePath) {
                            // When playback ends on its own, the highlight is cleared.
                            adapter.setPlay(-1)
                        }
                    }
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            MagicSoundActivity.start(this@ImportFileActivity, data.filePath)
        }
    }

    private fun showRenameDialog(item: FileInfo, position: Int) {
        RenameDialog().apply {
            this.arguments = Bundle().apply {
                putString("name", item.fileName)
            }
            listener = {
                // The row is renamed and redrawn only when renaming the file on disk succeeds.
                // Otherwise a toast reports the failure.
                if (FileUtil.rename(item.filePath, it)) {
                    item.fileName = it
                    // Rebuilds the path from the old parent directory plus the new name, so later
                    // play, share and open actions use the renamed file.
                    item.filePath = File(File(item.filePath).parent, it).path
                    adapter.notifyItemChanged(position)
                } else {
                    ToastUtils.show("重命名失败")
                }
            }
            show(this@ImportFileActivity, "rename")
        }
    }

    private fun showDeleteDialog(item: FileInfo, position: Int) {
        DeleteDialog().apply {
            listener = {
                if (FileUtil.deleteFile(item.filePath)) {
                    // position was captured when the row was tapped. The item is removed from the
                    // backing list before notifyItemRemoved so that the adapter's count matches.
                    adapter.data.removeAt(position)
                    adapter.notifyItemRemoved(position)
                } else {
                    ToastUtils.show("删除失败")
                }
            }
            show(this@ImportFileActivity, "delete")
        }
    }

    override fun initView() {
        setToolbarTitle("本地音频")
        adapter = ImportFileAdapter()
        mBinding.recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any playback started from this screen so the audio does not outlive the activity.
        AudioManager.stopPlaying()
    }

    /**
     * 分享弹窗，判断是否是会员也不是，不是会员弹出会员界面
     */
    fun showShareDialog(path: String) {
        val shareDialog = ShareDialog().apply {
            listener = {
                if (Constant.isMember) {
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
                    // Posted for every option, including "其他", after the target app is launched.
                    // It hands the file path to whichever EventBus subscriber handles "sound".
                    EventBus.getDefault().post(MessageEvent("sound", path))
                } else {
                    dismissAllowingStateLoss()
                    navigateTo(VipActivity::class.java)
                }
            }
        }
        shareDialog.show(supportFragmentManager, "share")
    }

    override fun layoutId(): Int = R.layout.activity_import_file
}
