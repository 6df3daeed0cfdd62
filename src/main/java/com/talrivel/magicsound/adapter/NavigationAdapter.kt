/*
 * Draws a tab bar from navigation items where the tab at index position shows its selectIcon and a
 * selected label, and the rest show normalIcon.
 */
package com.talrivel.magicsound.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.talrivel.magicsound.R
import com.talrivel.magicsound.bean.NavigationItem
import com.talrivel.magicsound.databinding.ItemNavigationBinding

class NavigationAdapter(data: MutableList<NavigationItem>) :
    BaseAdapter<NavigationItem, ItemNavigationBinding>(R.layout.item_navigation, data) {
    /**
     * Starts at 0, so the first tab is selected before any setSelect call.
     */
    var position = 0
    fun setSelect(pos: Int) {
        position = pos
        // Redrawing all rows switches the old tab back to its normal icon.
        notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemNavigationBinding>,
        item: NavigationItem
    ) {
        holder.dataBinding?.apply {
            val selected = position == holder.adapterPosition
            this.icon.setImageResource(if (selected) item.selectIcon else item.normalIcon)
            tvTab.text = item.text
            tvTab.isSelected = selected
        }
    }
}
