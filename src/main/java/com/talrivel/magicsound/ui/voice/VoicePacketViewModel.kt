/*
 * Fetches categories from the repository without a loading dialog and posts them as a "category"
 * DataUpdate for VoicePacketFragment.handleEvent.
 */
package com.talrivel.magicsound.ui.voice

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.DataUpdate
import com.talrivel.magicsound.http.HttpRepository

class VoicePacketViewModel(private val repo: HttpRepository) : BaseViewModel() {

    fun category() {
        launchRequest({ repo.category() }, { dataUpdate.value = DataUpdate("category", it) }, isShowDialog = false)
    }
}
