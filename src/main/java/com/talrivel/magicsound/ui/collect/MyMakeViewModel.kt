/*
 * Loads saved recordings from VoiceManager in a launchUI coroutine and hands them to the fragment
 * through dataUpdate.
 */
package com.talrivel.magicsound.ui.collect

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.DataUpdate
import com.talrivel.magicsound.db.VoiceManager
import com.talrivel.magicsound.http.HttpRepository

import kotlinx.coroutines.Job

class MyMakeViewModel(private val repo: HttpRepository) : BaseViewModel() {

    /**
     * 读取本地保存的录音
     */
    fun getMyMakeData(): Job = launchUI {
        val data = VoiceManager.getAllData()
        // On a null result nothing is posted, so the fragment's list and refresh spinner stay
        // unchanged.
        if (data != null) {
            dataUpdate.value = DataUpdate("myMakeData", data)
        }
    }

}
