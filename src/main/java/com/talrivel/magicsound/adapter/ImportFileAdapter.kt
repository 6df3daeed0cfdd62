/*
 * Lists imported audio files with name and formatted duration, and marks the row whose adapter
 * position equals position as playing by selecting its play button.
 */
package com.talrivel.magicsound.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.bean.FileInfo
import com.common.frame.utils.TimeUtil
import com.talrivel.magicsound.R
import com.talrivel.magicsound.databinding.ItemImportFileBinding

class ImportFileAdapter : BaseAdapter<FileInfo, ItemImportFileBinding>(R.layout.item_import_file) {

    init {
        // Taps on delete, rename, share and play go to the child click listener, keyed by view id.
        addChildClickViewIds(R.id.iv_delete, R.id.iv_rename, R.id.iv_share, R.id.iv_play)
    }

    /**
     * -1 means no row is playing, since no adapter position is negative.
     */
    var position = -1

    fun setPlay(pos: Int) {
        position = pos
        notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemImportFileBinding>, item: FileInfo
    ) {
        holder.dataBinding?.apply {
            tvName.text = item.fileName
            tvDuration.text = TimeUtil.formatTime(item.duration)
            btnPlay.isSelected = holder.adapterPosition == position
        }
    }
}
