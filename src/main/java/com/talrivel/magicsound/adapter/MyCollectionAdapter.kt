/*
 * Lists collected entries by name and shows the icon only on the row whose adapter position equals
 * position, while collect and share taps go to the child click listener.
 */
package com.talrivel.magicsound.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.talrivel.magicsound.R
import com.talrivel.magicsound.bean.CollectBean
import com.talrivel.magicsound.databinding.ItemMyCollectionBinding

class MyCollectionAdapter : BaseAdapter<CollectBean, ItemMyCollectionBinding>(R.layout.item_my_collection) {

    init {
        // Taps on collect and share go to the child click listener.
        addChildClickViewIds(R.id.tv_collect, R.id.tv_share)
    }

    /**
     * -1 hides the icon on every row until setPlay is called.
     */
    var position = -1

    fun setPlay(pos: Int) {
        position = pos
        // Redraws every row so the icon leaves the previously marked row.
        notifyDataSetChanged()
    }


    override fun convert(
        holder: BaseDataBindingHolder<ItemMyCollectionBinding>, item: CollectBean
    ) {
        holder.dataBinding?.apply {
            label.text = item.vName
            icon.visibility =
                if (holder.adapterPosition == position) View.VISIBLE else View.GONE
        }
    }
}
