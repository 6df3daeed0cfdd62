/*
 * Holds the repository for the settings screen but makes no requests.
 */
package com.talrivel.magicsound.ui.setting

import com.common.frame.base.BaseViewModel
import com.talrivel.magicsound.http.HttpRepository

class SettingViewModel(private val repo: HttpRepository) : BaseViewModel() {


}
