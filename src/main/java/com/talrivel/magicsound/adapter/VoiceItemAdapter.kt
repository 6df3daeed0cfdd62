/*
 * Binds sound items to rows showing an icon and a title, and keeps one selected index. The title
 * of the row at that index is marked selected.
 */
package com.talrivel.magicsound.adapter

import coil.load
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.talrivel.magicsound.R
import com.talrivel.magicsound.bean.SoundItem
import com.talrivel.magicsound.databinding.ItemVoiceItemBinding

class VoiceItemAdapter : BaseAdapter<SoundItem, ItemVoiceItemBinding>(R.layout.item_voice_item) {

  var position: Int = 0

  /**
   * Reads data at the stored index, which starts at 0, so it throws when the list is empty or
   * shorter than that index.
   */
  val selectItem: SoundItem
    get() = data[position]

  /**
   * Redraws every row so that the previously selected title loses its selected state.
   */
  fun setSelect(pos: Int) {
    position = pos
    notifyDataSetChanged()
  }

  override fun convert(holder: BaseDataBindingHolder<ItemVoiceItemBinding>, item: SoundItem) {
    holder.dataBinding?.apply {
      image.load(item.icon)
      tvTitle.text = item.name
      tvTitle.isSelected = holder.adapterPosition == position
    }
  }
}
