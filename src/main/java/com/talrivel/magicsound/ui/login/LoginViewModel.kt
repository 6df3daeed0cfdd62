/*
 * Holds the login form state and runs the three login requests through launchRequest. Each success
 * posts a DataUpdate whose action string ("loginCode" or "login") LoginActivity matches in
 * handleEvent. Both login paths store the returned user in Constant before posting, so that state
 * is set before the screen finishes.
 */
package com.talrivel.magicsound.ui.login

import androidx.databinding.ObservableField
import com.common.frame.base.BaseViewModel
import com.common.frame.bean.DataUpdate
import com.google.gson.Gson
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.http.HttpRepository

class LoginViewModel(repo: HttpRepository) : BaseViewModel() {
    val repo: HttpRepository

    init {
        this.repo = repo
    }

    var phone = ObservableField<String>()
    var code = ObservableField<String>()
    /**
     * Starts as false, so the agreement must be ticked before either login button proceeds.
     */
    var isChecked = ObservableField(false)
    val gson: Gson by lazy {
        Gson()
    }

    fun getLoginCode() {
        launchRequest({
            repo.userCode(phone.get())

        }, {
            // No dialog is shown here; the activity starts the resend countdown when this update
            // arrives.
            dataUpdate.value = DataUpdate("loginCode", it)

        }, isShowDialog = false)

    }

    fun login() {
        launchRequest({
            repo.login(phone.get(), code.get())

        }, {
            Constant.userInfo = it
            Constant.userId = it.userId
            // Only phone login records the phone. wxLogin leaves Constant.phone unchanged.
            Constant.phone = phone.get() ?: ""
            dataUpdate.value = DataUpdate("login", it)

        }, isShowDialog = true)


    }

    fun wxLogin(code: String) {
        launchRequest({
            repo.wxLogin(code)

        }, {
            Constant.userInfo = it
            Constant.userId = it.userId
            dataUpdate.value = DataUpdate("login", it)
        }, isShowDialog = true)


    }


}
