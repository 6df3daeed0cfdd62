/*
 * Binds navigation items into item_navigation rows. The row whose adapter position equals position
 * is drawn as selected, with the selected icon and selected text state, and a red-dot badge is
 * shown for items that request one.
 */
package com.common.frame.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.R
import com.common.frame.base.BaseAdapter
import com.common.frame.bean.NavigationItem
import com.common.frame.databinding.ItemNavigationBinding

/**
 * 主页导航适配器
 *
 */
class NavigationAdapter(data: MutableList<NavigationItem>) :
    BaseAdapter<NavigationItem, ItemNavigationBinding>(R.layout.item_navigation, data) {
    /** The selected row, 0 until set. */
    var position = 0

    override fun convert(holder: BaseDataBindingHolder<ItemNavigationBinding>, item: NavigationItem) {
        holder.dataBinding?.apply {
            // Selection is worked out again on each bind, so after changing position the caller
            // must refresh the old and new rows for them to redraw.
            val select = position == holder.adapterPosition
            ivIcon.setImageResource(if (select) item.selectIcon else item.normalIcon)
            tvText.text = item.text
            tvText.isSelected = select
            ivRedDot.visibility = if (item.showRedDot) View.VISIBLE else View.GONE
            // The badge shows nextChoiceRandom as text only while the dot is visible.
            if (item.showRedDot)
                ivRedDot.text = item.nextChoiceRandom.toString()
        }
    }

}
