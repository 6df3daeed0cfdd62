/*
 * Shows a list of strings as banner pages, each page inflating item_image and passing its string
 * to loadImg on the page's image view.
 */
package com.common.frame.adapter

import com.common.frame.R
import com.common.frame.base.BaseBannerAdapter
import com.common.frame.base.loadImg
import com.common.frame.databinding.ItemImageBinding

/**
 * banner 适配器.
 */
class ImageBannerAdapter : BaseBannerAdapter<String, ItemImageBinding>() {

    override fun convert(binding: ItemImageBinding, data: String, position: Int, pageSize: Int) {
        binding.imageView.loadImg(data)
    }

    /**
     * The same layout is returned for every viewType, so all banner pages share one view type.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_image
    }

}
