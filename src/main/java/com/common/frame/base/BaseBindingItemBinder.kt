/*
 * Base for one item type of a multi-type binder adapter. It inflates the subclass's layoutId
 * without attaching it to the parent and wraps the view in a BaseDataBindingHolder, leaving data
 * binding to subclasses.
 */
package com.common.frame.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * BinderAdapter 最子项
 *
 */
abstract class BaseBindingItemBinder<T, VB : ViewDataBinding> : BaseItemBinder<T, BaseDataBindingHolder<VB>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<VB> {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BaseDataBindingHolder<VB>(view)
    }

    abstract val layoutId: Int

}
