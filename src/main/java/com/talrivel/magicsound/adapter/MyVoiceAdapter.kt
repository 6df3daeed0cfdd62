/*
 * Binds voice entries for a multi-type list, showing voice type and file name, and passes the
 * entry's filePath to the listener on tap.
 */
package com.talrivel.magicsound.adapter

import com.common.frame.base.BaseItemViewBinder
import com.common.frame.base.BaseViewHolder
import com.talrivel.magicsound.R
import com.talrivel.magicsound.bean.VoiceBean
import com.talrivel.magicsound.databinding.ItemMyVoiceBinding

class MyVoiceAdapter(var listener: (String)->Unit): BaseItemViewBinder<VoiceBean, ItemMyVoiceBinding>(R.layout.item_my_voice) {
    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemMyVoiceBinding>,
        item: VoiceBean
    ) {
        holder.binding?.apply {
            tvType.text = item.voiceType
            title.text = item.fileName
        }
        // Set on every bind, so a recycled row reports its current item's path.
        holder.itemView.setOnClickListener {
            listener(item.filePath)
        }
    }
}
