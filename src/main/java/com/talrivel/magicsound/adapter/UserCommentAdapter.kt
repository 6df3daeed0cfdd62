/*
 * Lists user comments, each with a round avatar loaded from the item's url and the comment text.
 */
package com.talrivel.magicsound.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.base.loadCircleImage
import com.talrivel.magicsound.R
import com.talrivel.magicsound.bean.CommentBean
import com.talrivel.magicsound.databinding.ItemUserCommentBinding

class UserCommentAdapter(data: MutableList<CommentBean>):
    BaseAdapter<CommentBean, ItemUserCommentBinding>(R.layout.item_user_comment, data) {
    /**
     * Each bind sets both the avatar and the text, so recycled rows carry nothing over from
     * earlier items.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemUserCommentBinding>, item: CommentBean) {
        holder.dataBinding?.apply {
            ivHeadPortrait.loadCircleImage(item.url, R.drawable.ic_hide)
            tvContent.text = item.content
        }
    }
}
