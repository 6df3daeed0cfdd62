package com.talrivel.magicsound.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import com.talrivel.magicsound.R
import com.talrivel.magicsound.bean.BannerItem
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Shows each banner item's express ad view inside the container frame of the item_banner layout.
 */
class BannerAdapter : BaseBannerAdapter<BannerItem>() {
    override fun bindData(holder: BaseViewHolder<BannerItem>, data: BannerItem, position: Int, pageSize: Int) {
        data.ad?.also {
            val container = holder.findViewById<FrameLayout>(R.id.container)
            // Holders are reused between pages, so an ad view from an earlier binding is cleared
            // out first.
            container.removeAllViews()
            val expressAdView = it.expressAdView
            // An Android view can have only one parent, and adding one still attached elsewhere
            // throws, so its old parent is emptied first.
            if (expressAdView.parent == null) {
                container.addView(expressAdView)
            } else {
                (expressAdView.parent as ViewGroup).removeAllViews()
                container.addView(expressAdView)
            }
        }
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_banner
}
