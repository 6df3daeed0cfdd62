/*
 * Sends feedback text via HttpRepository.feedback inside launchRequest and publishes the response
 * as a "feedback" DataUpdate, which both feedback activities handle.
 */
package com.talrivel.magicsound.ui.feedback

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.DataUpdate
import com.talrivel.magicsound.http.HttpRepository

class FeedbackViewModel(val repo: HttpRepository) : BaseViewModel() {
    fun feedback(content: String) {
        launchRequest({ repo.feedback(content) }, {
            dataUpdate.value = DataUpdate("feedback", it)
        }, {}, true)
    }
}
