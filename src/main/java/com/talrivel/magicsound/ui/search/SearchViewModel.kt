/*
 * Sends search and collect or uncollect repository calls through launchRequest, and reports each
 * success on dataUpdate as a DataUpdate tagged with a string key, so one observer can tell the
 * results apart.
 */
package com.talrivel.magicsound.ui.search

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.DataUpdate
import com.talrivel.magicsound.bean.VoicePacketItem
import com.talrivel.magicsound.http.HttpRepository

class SearchViewModel(private val repo: HttpRepository) : BaseViewModel() {

    fun collect(id:Int, position: Int) = launchRequest({
        repo.collect(id)
    }, {
        // Sends the list position rather than the id, so the screen can refresh just that row.
        dataUpdate.value = DataUpdate("collect", position)
    })

    fun cancelCollect(id:Int, position: Int) = launchRequest({
        repo.cancelCollect(id)
    }, {
        dataUpdate.value = DataUpdate("cancelCollect", position)
    })

    fun categoryUse(type: String, item: VoicePacketItem) =
        launchRequest({
            repo.categoryUse(item.id)
        }, {

        }, {

        })

    fun search(content: String) =
        launchRequest({
            repo.search(content)
        }, {
            dataUpdate.value = DataUpdate("search", it)
        })

}
