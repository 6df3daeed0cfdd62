/*
 * Uploads an avatar file through repo.icon with a loading dialog. On success it sends the returned
 * value as an "updateIcon" event to the activity and stores it in Constant.userInfo.headImage.
 */
package com.talrivel.magicsound.ui.info

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.DataUpdate
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.http.HttpRepository
import java.io.File

class UserInfoViewModel(private val repo: HttpRepository) : BaseViewModel() {

    fun updateIcon(file: File) {
        launchRequest({
            repo.icon(file)
        }, {
            dataUpdate.value = DataUpdate("updateIcon", it)
            val user = Constant.userInfo
            user.headImage = it
            Constant.userInfo = user
        }, isShowDialog = true)
    }
}
