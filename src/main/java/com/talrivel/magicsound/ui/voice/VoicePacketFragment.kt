/*
 * Shows the voice packet screen: a search box that opens the search screen, an optional advert
 * banner, and a tab strip of category pages. initView uses Constant.canShowAd to decide whether
 * the top image or the banner row is shown, and it builds the banner only when ads are allowed.
 * initData asks the view model for categories, and handleEvent turns the "category" result into
 * one VoicePacketItemFragment per category behind a pager. The banner starts with empty BannerItem
 * slots that loadBannerData asks AdManager to fill. bannerList and viewPager are set only inside
 * initBanner, so loadBannerData must never run before it.
 */
package com.talrivel.magicsound.ui.voice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.common.frame.base.BaseFragment
import com.common.frame.base.FragmentPagerAdapter
import com.common.frame.base.navigateTo
import com.common.frame.base.setSingleClick
import com.common.frame.listener.SoftKeyBoardListener
import com.common.frame.utils.Res
import com.talrivel.magicsound.R
import com.talrivel.magicsound.adapter.BannerAdapter
import com.talrivel.magicsound.bean.BannerItem
import com.talrivel.magicsound.bean.VoicePacketList
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.databinding.FragmentVoicePacketBinding
import com.talrivel.magicsound.listener.AdListener
import com.talrivel.magicsound.manager.AdManager
import com.talrivel.magicsound.manager.NetManager
import com.talrivel.magicsound.ui.search.SearchActivity
import com.zhpan.bannerview.BannerViewPager

class VoicePacketFragment : BaseFragment<VoicePacketViewModel, FragmentVoicePacketBinding>() {

    lateinit var bannerList: MutableList<BannerItem>
    lateinit var viewPager: BannerViewPager<BannerItem>

    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun layoutId() = R.layout.fragment_voice_packet

    private fun initBanner() {
        // Three placeholders lead to three ad requests in loadBannerData, one each for index 0, 1
        // and 2.
        bannerList = mutableListOf(BannerItem(), BannerItem(), BannerItem())
        // Set up the banner view with its adapter and display options
        viewPager = (mBinding.banner as BannerViewPager<BannerItem>).apply {
            adapter = BannerAdapter()
            lifecycle.addObserver(this)
            setInterval(3500)
            setRoundCorner(16)
            setIndicatorColor(Res.getColor(R.color.color_grey_100), Res.getColor(R.color.color_blue))
            setIndicatorWidth(resources.getDimensionPixelOffset(R.dimen.b_height), resources.getDimensionPixelOffset(R.dimen.xs))
            setIndicatorItemDecoration(16)
            setIndicatorSliderGap(4)
            setIndicatorHeight(resources.getDimensionPixelOffset(R.dimen.b_height))
            setOffScreenPageLimit(1200)
            create()
        }
        viewPager.create(bannerList)
        loadBannerData()
    }

    override fun initView() {
        // Clearing focus when the soft keyboard hides stops the search field from staying focused.
        SoftKeyBoardListener(activity) {
            keyBoardHide { mBinding.etSearch.clearFocus() }
        }
        mBinding.btnSearch.setSingleClick {
            val s = mBinding.etSearch.text.toString()
            val bundle = Bundle()
            bundle.putString("content", s)
            navigateTo(SearchActivity::class.java, bundle)
            // Logs the click through NetManager, with the typed text added to the title.
            NetManager.save(title = "点击变声-语音包-搜索-$s")
        }
        // Exactly one of these two views is visible: when canShowAd is true the banner row shows,
        // and when it is false the top image shows.
        mBinding.ivTop.visibility = if (!Constant.canShowAd) View.VISIBLE else View.GONE
        mBinding.llBanner.visibility = if (!Constant.canShowAd) View.GONE else View.VISIBLE
        if (Constant.canShowAd) initBanner()
    }

    override fun initData() = mViewModel.category()

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "category" -> {
                (result as ArrayList<VoicePacketList>).forEach {
                    titles.add(it.category)
                    fragments.add(VoicePacketItemFragment.newInstance(it.list))
                }
                val adapter = FragmentPagerAdapter(childFragmentManager, fragments, titles)
                // Keeping every category page alive off-screen means no page is rebuilt when the
                // user switches tabs.
                mBinding.viewPager.offscreenPageLimit = fragments.size
                mBinding.viewPager.adapter = adapter
                mBinding.tabLayout.setViewPager(mBinding.viewPager)
            }
        }
    }

    private var isFirst = true

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The first time the fragment becomes visible is skipped, because initBanner has
            // already loaded the ads. Each later reshow reloads them if ads are allowed.
            if (isFirst) {
                isFirst = false
                return
            }
            if (Constant.canShowAd) loadBannerData()
        }
    }

    fun loadBannerData() {
        bannerList.forEachIndexed { index, _ ->
            viewPager.postDelayed({
                AdManager.loadBannerAd("BANNER_AD_SLOT_ID", 0, index, bannerList, object : AdListener {
                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                        // After a successful render the banner becomes visible, and the adapter is
                        // refreshed so it draws the filled slot.
                        mBinding.banner.visibility = View.VISIBLE
                        viewPager.adapter.notifyDataSetChanged()
                    }

                    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                        // Removes the item at the banner's current position rather than the slot
                        // index, then rebuilds the banner from the shorter list.
                        val i = mBinding.banner.currentItem
                        bannerList.removeAt(i)
                        viewPager.create(bannerList)
                    }
                })
            }, 300L)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
