/*
 * Runs a coroutine that queries VoiceManager and scans external storage for audio through
 * FileSelectUtil. It then publishes the scanned list as a "fileData" DataUpdate, which
 * ImportFileActivity casts to ArrayList<FileInfo>.
 */
package com.talrivel.magicsound.ui.file

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.DataUpdate
import com.common.frame.utils.FileSelectUtil
import com.common.frame.utils.Utils
import com.talrivel.magicsound.db.VoiceManager

import kotlinx.coroutines.Job

class ImportFileViewModel : BaseViewModel() {
    fun getFileData(): Job = launchUI {
        //从数据库查出录音文件全部数据
        VoiceManager.getAllData()
        //扫描sdcard里面的文件数据
        val fileData = FileSelectUtil.loadMusicForSDCard(Utils.app)
        dataUpdate.value = DataUpdate("fileData", fileData)
    }
}
