/*
 * Displays voice packets from the list given to the constructor by assigning each item to the row
 * binding's voicePacket variable, so the layout's binding expressions decide what appears.
 */
package com.talrivel.magicsound.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.talrivel.magicsound.R
import com.talrivel.magicsound.bean.VoicePacketBean
import com.talrivel.magicsound.databinding.ItemVoicePacketItemBinding

class VoicePacketItemAdapter(data: MutableList<VoicePacketBean>?) :
  BaseAdapter<VoicePacketBean, ItemVoicePacketItemBinding>(R.layout.item_voice_packet_item, data) {
  override fun convert(
    holder: BaseDataBindingHolder<ItemVoicePacketItemBinding>, item: VoicePacketBean
  ) {
    holder.dataBinding?.apply {
      voicePacket = item
    }
  }
}
