/*
 * Holds the VIP screen state: expiry date, user name and avatar come from Constant when logged in
 * and are empty otherwise, while payList loads the payment list through the repository and posts
 * it on dataUpdate.
 */
package com.talrivel.magicsound.ui.vip

import androidx.databinding.ObservableField
import com.common.frame.base.BaseViewModel
import com.common.frame.bean.DataUpdate
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.http.HttpRepository

class VipViewModel(val repo: HttpRepository) : BaseViewModel() {
    // 会员到期日期
    var expireDate = ObservableField<String>(if (Constant.isLogin) Constant.expireDate else "")

    // 用户名
    val userName = ObservableField<String>(if (Constant.isLogin) Constant.userInfo.userName else "")

    // 头像
    val headImage = ObservableField<String>(if (Constant.isLogin) Constant.userInfo.headImage else "")

    // 获取支付列表
   fun payList(){
    // Failures are ignored by the empty error block, and successes reach observers under the
    // "payList" key of dataUpdate.
    launchRequest({
       return@launchRequest repo.payList()
    },{
        dataUpdate.value = DataUpdate("payList",it)
    },{
    }, true)
   }
}
