/*
 * Fetches the user's account info without a loading dialog and copies the expiry date and
 * membership status into Constant. It then posts a "myInfo" DataUpdate, which
 * ExperienceActivity.handleEvent checks.
 */
package com.talrivel.magicsound.ui.experience

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.DataUpdate
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.http.HttpRepository

class ExperienceViewModel(val repo: HttpRepository) : BaseViewModel() {

    fun myInfo() {
        launchRequest({
            repo.myInfo()
        }, {
            Constant.apply {
                expireDate = it.expireDate
                isMember = it.memberStatus
            }
            dataUpdate.value = DataUpdate("myInfo", it)
        }, isShowDialog = false)
    }
}
