/*
 * Multitype item binder base that inflates layoutResId without attaching it to the parent and
 * wraps the view in a BaseViewHolder, leaving item binding to subclasses.
 */
package com.common.frame.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.drakeet.multitype.ItemViewBinder

abstract class BaseItemViewBinder<T : Any, VD : ViewDataBinding>(var layoutResId: Int) :
    ItemViewBinder<T, BaseViewHolder<VD>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<VD> {
        val view = inflater.inflate(layoutResId, parent, false)
        return BaseViewHolder<VD>(view)
    }
}
