/*
 * Lists second counts as choices: 5 shows as "5秒", while 0 shows the not-enabled text instead of a
 * time.
 */
package com.talrivel.magicsound.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.talrivel.magicsound.R
import com.talrivel.magicsound.databinding.ItemSelectTimeBinding

class SelectTimeAdapter(data: MutableList<Int>): BaseAdapter<Int, ItemSelectTimeBinding>(R.layout.item_select_time, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemSelectTimeBinding>, item: Int) {
        holder.dataBinding?.timeText?.text = if(item == 0) "不开启" else "${item}秒"
    }
}
