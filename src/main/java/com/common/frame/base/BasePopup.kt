/*
 * Base popup window built on data binding. The constructor inflates layoutId into binding and sets
 * its root as the content view. When the popup library reports the content view created, initView,
 * initListener and initViewObservable run in that order.
 */
package com.common.frame.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import razerdp.basepopup.BasePopupWindow

/**
 * 通用弹窗
 *
 */
abstract class BasePopup<VB : ViewDataBinding> constructor(context: Context?) : BasePopupWindow(context) {

    lateinit var binding: VB

    /**
     * layoutId is read here, inside the base constructor, so a subclass must return it from a
     * getter rather than a field set in its own constructor.
     */
    init {
        // 初始化 popup
        initPopup()
    }

    /**
     * 初始化popup
     */
    private fun initPopup() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
        contentView = binding.root
    }

    override fun onViewCreated(contentView: View) {
        initView()
        initListener()
        initViewObservable()
    }

    abstract fun initView()
    open fun initListener() {}
    open fun initViewObservable() {}

    abstract val layoutId: Int

}
