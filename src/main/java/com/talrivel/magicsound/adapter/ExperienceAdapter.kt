/*
 * Shows sound items as a single-choice list: each row loads the item's icon with Coil and shows
 * its name, and only the row whose adapter position equals pos gets the check mark and a selected
 * title.
 */
package com.talrivel.magicsound.adapter

import android.view.View
import coil.load
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.talrivel.magicsound.R
import com.talrivel.magicsound.bean.SoundItem
import com.talrivel.magicsound.databinding.ItemExperienceBinding

class ExperienceAdapter : BaseAdapter<SoundItem, ItemExperienceBinding>(R.layout.item_experience) {

    var pos = 0

    /**
     * Reads data at pos, so with an empty list, or pos past the end, the list access throws.
     */
    val selectItem get() = data[pos]

    fun setSelect(position: Int) {
        pos = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseDataBindingHolder<ItemExperienceBinding>, item: SoundItem) {
        holder.dataBinding?.apply {
            //设置图片
            image.load(item.icon)
            tvTitle.text = item.name
            ivSel.visibility = if (pos == holder.adapterPosition) View.VISIBLE else View.GONE
            tvTitle.isSelected = pos == holder.adapterPosition
        }
    }
}
