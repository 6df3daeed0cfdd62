/*
 * A generic BaseQuickAdapter whose rows are data binding layouts. Each item is set on the row's
 * binding under the variable id beanId, so the layout renders the item itself.
 */
package com.common.frame.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/*
 *
 * 配合BindingAdapter
 *
 */
open class SimpleAdapter<T, BD : ViewDataBinding>(
    var beanId: Int,                   //布局variableId
    @LayoutRes layoutId: Int,          //布局Id
    data: MutableList<T>? = null,      //集合
) : BaseQuickAdapter<T, BaseDataBindingHolder<BD>>(layoutId, data) {

    override fun convert(holder: BaseDataBindingHolder<BD>, item: T) {
        // 设置数据,是否立即刷新要调用binding.executePendingBindings()
        holder.dataBinding?.setVariable(beanId, item)
        // Bindings run now rather than on the next frame, so a recycled row shows its new item
        // without delay.
        holder.dataBinding?.executePendingBindings()
    }
}
