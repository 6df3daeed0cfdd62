/*
 * Fills banner pages, one image per page: each Int entry goes to Coil's load on iv_guide, which
 * takes an Int as a drawable resource id.
 */
package com.talrivel.magicsound.adapter

import android.widget.ImageView
import coil.load
import com.talrivel.magicsound.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class GuideAdapter : BaseBannerAdapter<Int>() {
    override fun bindData(holder: BaseViewHolder<Int>, data: Int, position: Int, pageSize: Int) {
        holder.findViewById<ImageView>(R.id.iv_guide).load(data)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_guide_viewpager
}
