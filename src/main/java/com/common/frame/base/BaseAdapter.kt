/*
 * Fixes a quick adapter's holder type to a data-binding holder of D, passing layout and list
 * straight through.
 */
package com.common.frame.base

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseAdapter<T, D : ViewDataBinding>(
    layoutResId: Int,
    data: MutableList<T>? = null,
) : BaseQuickAdapter<T, BaseDataBindingHolder<D>>(layoutResId, data)
