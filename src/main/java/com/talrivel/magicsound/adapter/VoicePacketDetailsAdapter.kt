/*
 * Binds voice packet entries to numbered rows showing name, favourite state, duration and an
 * expandable tool bar, and marks one row as playing. setPlay stores the playing index and redraws
 * all rows; init sets it to -1, so no row starts as playing.
 */
package com.talrivel.magicsound.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.utils.TimeUtil
import com.talrivel.magicsound.R
import com.talrivel.magicsound.bean.VoicePacketItem
import com.talrivel.magicsound.databinding.ItemVoicePacketDetailsBinding

class VoicePacketDetailsAdapter :
  BaseAdapter<VoicePacketItem, ItemVoicePacketDetailsBinding>(R.layout.item_voice_packet_details) {

  var position: Int = 0

  init {
    // Registers these child views so their taps reach the adapter's child-click listener.
    addChildClickViewIds(
      R.id.favor,
      R.id.tv_collapse,
      R.id.iv_sound,
      R.id.wx,
      R.id.qq,
      R.id.jianji
    )
    position = -1
  }

  fun setPlay(pos: Int) {
    position = pos
    notifyDataSetChanged()
  }

  override fun convert(
    holder: BaseDataBindingHolder<ItemVoicePacketDetailsBinding>, item: VoicePacketItem
  ) {
    holder.dataBinding?.apply {
      // Numbers rows from 1, so adapter position 0 shows "1.".
      tvPosition.text = "${holder.adapterPosition + 1}."
      tvTitle.text = item.name
      btnCollect.isSelected = item.store
      tvTime.text = "时长 : ${TimeUtil.formatTime(item.duration * 1000)}"
      layoutTool.visibility = if (item.isExpand) View.VISIBLE else View.GONE
      btnPlay.isSelected = holder.adapterPosition == position
    }
  }
}
