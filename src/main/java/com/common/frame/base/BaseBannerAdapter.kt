/*
 * Adapts the zhpan banner adapter to data binding. createViewHolder wraps each page view in a
 * DataBindingHolder that binds the view once. bindData then hands that binding and the page data
 * to the subclass's convert, so subclasses supply only convert and the layout.
 */
package com.common.frame.base

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 带有 databinding 特性的 banner 适配器
 *
 */
abstract class BaseBannerAdapter<T, D : ViewDataBinding> : com.zhpan.bannerview.BaseBannerAdapter<T>() {

    override fun bindData(holder: com.zhpan.bannerview.BaseViewHolder<T>, data: T, position: Int, pageSize: Int) {
        // Holders of any other type, and holders whose view produced no binding, are skipped, so
        // convert never receives a null binding.
        if (holder is DataBindingHolder<*, *>) {
            (holder as DataBindingHolder<T, D>).dataBinding?.apply {
                convert(this, data, position, pageSize)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): com.zhpan.bannerview.BaseViewHolder<T> {
        return DataBindingHolder<T, D>(itemView)
    }

    abstract fun convert(binding: D, data: T, position: Int, pageSize: Int)

    class DataBindingHolder<T, VB : ViewDataBinding>(view: View) : com.zhpan.bannerview.BaseViewHolder<T>(view) {
        // Null when the inflated layout is not a data-binding layout, in which case bindData skips
        // convert for this page.
        val dataBinding: VB? = DataBindingUtil.bind<VB>(view)
    }

}
