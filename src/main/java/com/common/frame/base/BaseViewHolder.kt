/*
 * Row holder that exposes the data binding attached to its item view.
 */
package com.common.frame.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder<VD : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
    val binding: VD? = DataBindingUtil.bind(view)
}
