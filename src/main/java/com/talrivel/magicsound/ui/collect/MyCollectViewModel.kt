/*
 * Loads and edits the user's collection through the repository and posts each result on
 * dataUpdate, tagged with an action name that the fragment matches in handleEvent. A failed list
 * load still posts an empty list, so the screen is cleared rather than left stale.
 */
package com.talrivel.magicsound.ui.collect

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.DataUpdate
import com.talrivel.magicsound.bean.CollectBean
import com.talrivel.magicsound.http.HttpRepository

class MyCollectViewModel(private val repo: HttpRepository) : BaseViewModel() {

    /**
     * 我的收藏
     */

    fun storeList() {
        launchRequest({
            repo.storeList()
        }, { data ->
            dataUpdate.value =
                DataUpdate("storeList", data)
        }, { error ->
            dataUpdate.value =
                DataUpdate("storeList", mutableListOf<CollectBean>())
        }, isShowDialog = false)

    }
    /**
     * 取消收藏
     */
    fun cancelCollect(id: Int, position: Int) {
        launchRequest({
            repo.cancelCollect(id)
        }, {
            // Posts the adapter position rather than the id so the caller can remove that row
            // directly.
            dataUpdate.value =
                DataUpdate("cancelCollect", position)
        }, isShowDialog = true)
    }

}
