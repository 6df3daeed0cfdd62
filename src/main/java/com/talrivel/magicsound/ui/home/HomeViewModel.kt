/*
 * Holds the HttpRepository for the home screen; it adds no members of its own.
 */
package com.talrivel.magicsound.ui.home

import com.common.frame.base.BaseViewModel
import com.talrivel.magicsound.http.HttpRepository

class HomeViewModel(val repo: HttpRepository) : BaseViewModel()
