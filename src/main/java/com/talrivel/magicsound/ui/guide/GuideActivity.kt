/*
 * Shows a four-page guide of drawable resources in a banner that neither loops nor auto-plays,
 * with a next button that moves forward one page at a time. On the last page the button opens
 * MainActivity instead. initView hands the page list to the banner once, and the click handler
 * reads that same list back from the banner to find the last index.
 */
package com.talrivel.magicsound.ui.guide

import android.view.View
import com.common.frame.base.BaseActivity
import com.common.frame.base.navigateTo
import com.talrivel.magicsound.R
import com.talrivel.magicsound.adapter.GuideAdapter
import com.talrivel.magicsound.databinding.ActivityGuideBinding
import com.talrivel.magicsound.ui.main.MainActivity
import com.talrivel.magicsound.ui.vip.VipViewModel
import com.zhpan.bannerview.BannerViewPager

class GuideActivity : BaseActivity<VipViewModel, ActivityGuideBinding>() {

    lateinit var mViewPager: BannerViewPager<Int>

    override fun layoutId()=R.layout.activity_guide

    override fun initView() {
        hideToolbar()
        mViewPager = mBinding.banner as BannerViewPager<Int>
        mViewPager.setIndicatorVisibility(View.GONE)
        mViewPager.setAdapter(GuideAdapter())
        mViewPager.setCanLoop(false)
        mViewPager.setAutoPlay(false)
        mViewPager.create(
            mutableListOf(
            R.drawable.guide1,
            R.drawable.guide2,
            R.drawable.guide3,
            R.drawable.guide4,
        ))
    }

    override fun initData() {

    }

    override fun initListener() {
        mBinding.nextButton.setOnClickListener {
            val currentItem = mBinding.banner.currentItem
            // With the four guide pages the data size is 4, so index 3 is the last page, and a
            // click there navigates away instead of moving to another page.
            if (currentItem == mBinding.banner.data!!.size - 1) {
                navigateTo(MainActivity::class.java)
            } else {
                mBinding.banner.setCurrentItem(currentItem + 1, true)
            }
        }
    }

}
