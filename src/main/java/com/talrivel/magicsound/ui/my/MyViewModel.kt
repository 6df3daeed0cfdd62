/*
 * Holds the profile screen's bindable state and fills it from the global Constant login data and
 * from repository calls. updateInfo copies the login flag, name and avatar from Constant. myInfo
 * fetches membership info, writes it back into Constant and the VIP text, replaces dynamicList and
 * posts a "dynamicList" DataUpdate. logout and userCancel clear the session and refresh the
 * fields, and userCancel also posts "userCancel" so the view can react.
 */
package com.talrivel.magicsound.ui.my

import androidx.databinding.ObservableField
import com.common.frame.base.BaseViewModel
import com.common.frame.bean.DataUpdate
import com.hjq.toast.ToastUtils
import com.talrivel.magicsound.bean.MyInfo
import com.talrivel.magicsound.bean.MyItem
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.http.HttpRepository

class MyViewModel(private val repo: HttpRepository) : BaseViewModel() {

    val isLogin: ObservableField<Boolean> = ObservableField(true)
    var isMember: ObservableField<Boolean> = ObservableField(true)
    val userName: ObservableField<String> = ObservableField("未登录")
    val headImage: ObservableField<String> = ObservableField("")
    var vipTips: ObservableField<String> = ObservableField("立即开通 , 尊享特权")

    var dynamicList: MutableList<MyItem> = mutableListOf()

    //退出登陆
    fun logout() {
        Constant.logout()
        // This must come after Constant.logout() so the refreshed fields read the logged-out
        // state.
        this.updateInfo()
        vipTips.set("立即开通 , 尊享特权")
    }

    //我的信息
    fun myInfo() {
        launchRequest({
            repo.myInfo()
        }, { it: MyInfo ->
            //更新VIP界面
            isMember.set(it.memberStatus)
            Constant.expireDate = it.expireDate
            Constant.isMember = it.memberStatus
            vipTips.set(if (it.memberStatus) "会员截止${it.expireDate}" else "立即开通 , 尊享特权")

            // Clearing before addAll leaves only the latest server list, not entries carried over
            // from earlier calls.
            dynamicList.clear()
            dynamicList.addAll(it.dynamicList)
            dataUpdate.value = DataUpdate("dynamicList", it.dynamicList)
        }, isShowDialog = false)

    }

    //刷新信息
    fun updateInfo() {
        isLogin.set(Constant.isLogin)
        userName.set(if (Constant.isLogin) Constant.userInfo.userName else "未登录")
        headImage.set(if (Constant.isLogin) Constant.userInfo.headImage else "")
    }

    //注销
    fun userCancel() {
        launchRequest({
            repo.userCancel()
        }, {
            logout()
            ToastUtils.show("注销成功")
            dataUpdate.value = DataUpdate("userCancel", "")
        })
    }

}
