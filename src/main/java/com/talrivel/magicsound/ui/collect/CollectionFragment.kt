/*
 * Hosts two pages as tabs over a view pager: the user's own makes and their collection. initView
 * builds both child fragments, keeps a reference to the collection page, and binds the pager to
 * the tab layout. When this fragment becomes visible the collection page reloads, and audio is
 * stopped on every visibility change. switch lets a caller jump to a page by index.
 */
package com.talrivel.magicsound.ui.collect

import androidx.fragment.app.Fragment
import com.common.frame.base.BaseFragment
import com.common.frame.base.FragmentPagerAdapter
import com.talrivel.magicsound.R
import com.talrivel.magicsound.databinding.FragmentCollectionBinding
import com.talrivel.magicsound.manager.AudioManager
import com.talrivel.magicsound.ui.home.HomeViewModel

class CollectionFragment : BaseFragment<HomeViewModel, FragmentCollectionBinding>() {
    override fun layoutId(): Int  = R.layout.fragment_collection

    override fun initData() {

    }
    /**
     * Kept as a field so setUserVisibleHint can reload it; it is assigned only in initView.
     */
    lateinit var myCollectionFragment:MyCollectionFragment

    override fun initView() {
        myCollectionFragment = MyCollectionFragment()
        val fragmentList = mutableListOf<Fragment>(
            MyMakeFragment(),
            myCollectionFragment
        )

        val mTitle = mutableListOf(
            "我的制作",
            "我的收藏"
        )
        val fragmentPagerAdapter = FragmentPagerAdapter(childFragmentManager, fragmentList, mTitle)
        // The limit equals the page count, two here, so both pages stay alive instead of being
        // rebuilt when swiping.
        mBinding.viewPager.offscreenPageLimit = fragmentList.size
        mBinding.viewPager.adapter = fragmentPagerAdapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser){
            myCollectionFragment.initData()
        }
        // This runs on both show and hide, so switching away from this tab also stops playback.
        AudioManager.stopPlaying()
    }

    fun switch(position:Int){
        // Indexes follow fragmentList order: 0 is MyMakeFragment and 1 is the collection page.
        mBinding.viewPager.currentItem = position
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
