/*
 * Shows menu entries with an icon and a label, taking the icon from the loaded image when the item
 * has one and from its resource id otherwise.
 */
package com.talrivel.magicsound.adapter

import coil.load
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.talrivel.magicsound.R
import com.talrivel.magicsound.bean.MyItem
import com.talrivel.magicsound.databinding.ItemMyBinding

class MyAdapter(data: MutableList<MyItem>) :
    BaseAdapter<MyItem, ItemMyBinding>(R.layout.item_my, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemMyBinding>, item: MyItem) {
        holder.dataBinding?.apply {
            val icon = item.icon
            if (icon != null) {
                if (ivIcon.load(icon) == null) {
                    ivIcon.setImageResource(item.resId)
                }
            } else {
                // With no icon, the local resource id is the only image source.
                ivIcon.setImageResource(item.resId)
            }
            tvTitle.text = item.useWord
        }
    }

}
