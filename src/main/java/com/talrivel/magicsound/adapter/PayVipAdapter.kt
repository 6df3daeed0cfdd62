/*
 * Lists membership plans with one selected plan: convert hands each MemberListBean to the layout
 * binding and highlights the row at position, while selectItem and selectId read the chosen plan
 * back.
 */
package com.talrivel.magicsound.adapter

import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.talrivel.magicsound.R
import com.talrivel.magicsound.bean.MemberListBean
import com.talrivel.magicsound.databinding.ItemPayVipBinding

class PayVipAdapter : BaseAdapter<MemberListBean, ItemPayVipBinding>(R.layout.item_pay_vip) {

    var position = 0

    fun setSelect(pos : Int){
        position = pos
        notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemPayVipBinding>,
        item: MemberListBean
    ) {
        holder.dataBinding?.apply {
            memberListBean = item

            container.isSelected =  position == holder.adapterPosition

            frame.isSelected =  position == holder.adapterPosition

            // Sets the flags to strike-through alone, so attrText is drawn crossed out.
            attrText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG   //中划线

            // A null, empty or whitespace-only message hides messageText.
            messageText.visibility = if(item.message?.isNotBlank() == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Both getters index data at position, which starts at 0, so an empty list throws.
     */
    val selectItem
        get() = data[position]

    val selectId
        get() = data[position].id
}
