/*
 * Lists the user's made voices with file name, voice type and formatted duration; setPlay stores a
 * position and redraws all rows, so only that row's play button is drawn selected.
 */
package com.talrivel.magicsound.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.utils.TimeUtil
import com.talrivel.magicsound.R
import com.talrivel.magicsound.bean.VoiceBean
import com.talrivel.magicsound.databinding.ItemMyMakeBinding

class MyMakeAdapter : BaseAdapter<VoiceBean, ItemMyMakeBinding>(R.layout.item_my_make) {

    init {
        // Taps on play, edit, delete and share go to the child click listener, keyed by view
        // id.
        addChildClickViewIds(R.id.play, R.id.edit, R.id.delete, R.id.share)
    }

    /**
     * -1 leaves every play button unselected.
     */
    var position = -1

    fun setPlay(pos: Int) {
        position = pos
        notifyDataSetChanged()
    }


    override fun convert(
        holder: BaseDataBindingHolder<ItemMyMakeBinding>,
        item: VoiceBean
    ) {
        holder.dataBinding?.apply {
            tvName.text = item.fileName
            tvType.text = item.voiceType
            tvDuration.text = TimeUtil.formatTime(item.duration)
            // The mark is tied to an index, not an item, so if the list changes without a new
            // setPlay it stays on whatever row now sits at that index.
            btnPlay.isSelected = holder.adapterPosition == position
        }
    }
}
