/*
 * Loads voice packet details and collects or uncollects packets through the repository, publishing
 * each success on dataUpdate under a key ("voiceList", "collect" or "cancelCollect") that
 * observers use to tell results apart.
 */
package com.talrivel.magicsound.ui.voice

import com.common.frame.base.BaseViewModel
import com.talrivel.magicsound.bean.VoicePacketItem
import com.talrivel.magicsound.http.HttpRepository

/**
 * 语音包
 */
class VoicePacketDetailViewModel(private val repo: HttpRepository) : BaseViewModel() {
    fun getVoicePacketDetail(id: String) {
        launchRequest({ repo.getVoicePacketDetail(id) }, {
            //订阅通知
            dataUpdate.value = com.common.frame.bean.DataUpdate("voiceList", it)
        })
    }

    /*使用语音包类目*/
    fun categoryUse(type: String, item: VoicePacketItem) {
        launchRequest({ repo.categoryUse(item.id) }, {

        }, {

        })
    }

    /**
     * Only id goes to the repository; position is echoed back in the "collect" update so the
     * observer knows which row changed.
     */
    fun collect(id: Int, position: Int) {
        launchRequest({ repo.collect(id) }, {
            //订阅通知
            dataUpdate.value = com.common.frame.bean.DataUpdate("collect", position)
        })
    }

    /**
     * Mirrors collect, with position echoed under "cancelCollect".
     */
    fun cancelCollect(id: Int, position: Int) {
        launchRequest({ repo.cancelCollect(id) }, {
            //订阅通知
            dataUpdate.value = com.common.frame.bean.DataUpdate("cancelCollect", position)
        })
    }

}
