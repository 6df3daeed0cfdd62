/*
 * Exposes persisted flags and user state as delegated properties, and each access reads or writes
 * through its store. Most of them use DataStoreConfig; userId goes through Preference instead, and
 * the login state is derived from it.
 */
package com.talrivel.magicsound.constant

import androidx.fragment.app.Fragment
import com.common.frame.base.navigateTo
import com.common.frame.utils.Preference
import com.google.gson.reflect.TypeToken
import com.talrivel.magicsound.bean.AppInfo
import com.talrivel.magicsound.bean.UserBean
import com.talrivel.magicsound.cache.DataStoreConfig
import com.talrivel.magicsound.ui.login.LoginActivity

/**
 * 全局状态，持久化保存
 */
object Constant {
    var showAd by DataStoreConfig.property(false)
    var showYyb by DataStoreConfig.property(false)
    var showClose by DataStoreConfig.property(false)
    var showTest by DataStoreConfig.property(false)
    var memberLock by DataStoreConfig.property("")
    var openFloat by DataStoreConfig.property(false)
    var isCloseIndividuation by DataStoreConfig.property(false)
    var isRestartApp by DataStoreConfig.property(false)
    var selectTime by DataStoreConfig.property(0L)
    var expireDate by DataStoreConfig.property("")
    var isMember by DataStoreConfig.property(false)
    var userId by Preference("userId", "")
    var phone by DataStoreConfig.property("")
    var userInfo by DataStoreConfig.property(UserBean("", false, "", "", "", ""))
    var appInfo by DataStoreConfig.jsonProperty(object : TypeToken<AppInfo?>() {}, null)

    /**
     * Ads show only when showAd is on, the user is not a member and isCloseIndividuation is false.
     */
    val canShowAd get() = showAd && !isMember && !isCloseIndividuation

    val isLogin get() = userId.isNotEmpty()

    /**
     * When logged out, it opens LoginActivity and returns false; otherwise it returns true.
     */
    fun login(fragment: Fragment): Boolean {
        if (!isLogin) fragment.navigateTo(LoginActivity::class.java)
        return isLogin
    }

    /**
     * Resets only the user fields; expireDate, memberLock and the show flags keep their stored
     * values.
     */
    fun logout() {
        userId = ""
        phone = ""
        userInfo = UserBean("", false, "", "", "", "")
        isMember = false
    }
}
