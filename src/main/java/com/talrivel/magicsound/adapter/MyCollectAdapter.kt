/*
 * Binds collected entries for a multi-type list: each row shows vName and, when tapped, hands the
 * entry's vUrl to the listener given at construction.
 */
package com.talrivel.magicsound.adapter

import com.common.frame.base.BaseItemViewBinder
import com.common.frame.base.BaseViewHolder
import com.talrivel.magicsound.R
import com.talrivel.magicsound.bean.CollectBean
import com.talrivel.magicsound.databinding.ItemMyCollectBinding

class MyCollectAdapter(var listener: (String)->Unit): BaseItemViewBinder<CollectBean, ItemMyCollectBinding>(R.layout.item_my_collect) {
    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemMyCollectBinding>,
        item: CollectBean
    ) {
        holder.binding?.label?.text = item.vName
        // Set on each bind, so a recycled row reports its current item's vUrl.
        holder.itemView.setOnClickListener {
            listener(item.vUrl)
        }
    }
}
