/*
 * View model for MainActivity that only holds an HttpRepository reference.
 */
package com.talrivel.magicsound.ui.main

import com.common.frame.base.BaseViewModel
import com.talrivel.magicsound.http.HttpRepository

class MainModel(val repo: HttpRepository) : BaseViewModel() {

}
