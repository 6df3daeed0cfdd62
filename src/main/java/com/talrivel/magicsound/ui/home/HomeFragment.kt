/*
 * Builds the home screen, sends button clicks to other screens or dialogs, and shows either a
 * static image or an ad banner depending on Constant.canShowAd. When ads are allowed, initBanner
 * sets up a three-slot BannerViewPager and loadBannerData asks AdManager to fill each slot. A
 * rendered ad refreshes the adapter, and a selection removes the slot currently on screen.
 * bannerList and viewPager are shared by these methods and are assigned only in initBanner.
 */
package com.talrivel.magicsound.ui.home

import android.view.View
import com.common.frame.base.BaseFragment
import com.common.frame.base.navigateTo
import com.common.frame.utils.Res
import com.talrivel.magicsound.R
import com.talrivel.magicsound.adapter.BannerAdapter
import com.talrivel.magicsound.bean.BannerItem
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.databinding.FragmentHomeBinding
import com.talrivel.magicsound.listener.AdListener
import com.talrivel.magicsound.manager.AdManager
import com.talrivel.magicsound.manager.NetManager
import com.talrivel.magicsound.manager.PermissionManager
import com.talrivel.magicsound.ui.dialog.RecordDialog
import com.talrivel.magicsound.ui.feedback.ComplaintActivity
import com.talrivel.magicsound.ui.file.ImportFileActivity
import com.talrivel.magicsound.ui.help.UsingHelpActivity
import com.talrivel.magicsound.ui.record.SoundRecordActivity
import com.talrivel.magicsound.ui.vip.VipActivity
import com.talrivel.magicsound.ui.word.WordSoundDialog
import com.talrivel.magicsound.utils.AppUtil
import com.zhpan.bannerview.BannerViewPager

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * Assigned only when ads can show, so any use must be guarded by Constant.canShowAd.
     */
    lateinit var viewPager: BannerViewPager<BannerItem>
    lateinit var bannerList: MutableList<BannerItem>
    /**
     * Skips the first reveal in onHiddenChanged, because initBanner has already requested ads by
     * then.
     */
    var isFirst = true

    override fun layoutId(): Int = R.layout.fragment_home

    override fun initView() {
        mBinding.setClickListener(this)
        mBinding.sixthImage.visibility = if (Constant.appInfo?.dataDictionary?.jbts == true) View.VISIBLE else View.GONE
        mBinding.firstImage.visibility = if (Constant.canShowAd) View.GONE else View.VISIBLE
        mBinding.banner.visibility = if (Constant.canShowAd) View.VISIBLE else View.GONE
        if (Constant.canShowAd) {
            initBanner()
        }
    }

    private fun initBanner() {
        // Three empty items, one per ad request made in loadBannerData.
        bannerList = mutableListOf(BannerItem(), BannerItem(), BannerItem())
        viewPager = (mBinding.banner as BannerViewPager<BannerItem>).apply {
            // adapter and display settings of the banner
            adapter = BannerAdapter()
            // The banner observes this fragment's lifecycle, so its auto-scroll follows the
            // fragment's state.
            lifecycle.addObserver(this)
            // Pages turn every 3500 ms.
            setInterval(3500)
            setRoundCorner(16)
            setIndicatorColor(Res.getColor(R.color.blue_5f8af8), Res.getColor(R.color.tipDot))
            setIndicatorWidth(resources.getDimensionPixelOffset(R.dimen.dp_9), resources.getDimensionPixelOffset(R.dimen.dp_4))
            setIndicatorItemDecoration(16)
            setIndicatorSliderGap(4)
            setIndicatorHeight(resources.getDimensionPixelOffset(R.dimen.dp_9))
            setOffScreenPageLimit(1200)
            create()
        }
        // The data goes in through this second create call; the create() above only applies the
        // settings.
        viewPager.create(bannerList)
        loadBannerData()
    }

    override fun initData() {

    }

    fun loadBannerData() {
        // Each index 0..2 gets its own request, all posted with the same 300 ms delay, so they
        // start at about the same time.
        for (index in bannerList.indices) {
            viewPager.postDelayed({
                // The index tells AdManager which entry of bannerList to fill.
                AdManager.loadBannerAd("YOUR_BANNER_AD_ID", 28, index, bannerList, object : AdListener {
                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                        mBinding.banner.visibility = View.VISIBLE
                        viewPager.adapter.notifyDataSetChanged()
                    }

                    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                        // Removes the entry at the page now on screen, not the index captured by
                        // the loop, then rebuilds the banner with the shorter list.
                        val pos = mBinding.banner.currentItem
                        bannerList.removeAt(pos)
                        viewPager.create(bannerList)
                    }
                })
            }, 300)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnImport -> {
                NetManager.save(title = "点击导入音频")
                // Navigation runs only inside the callback, after storage permission is granted.
                PermissionManager.requireStorePermission {
                    navigateTo(ImportFileActivity::class.java)
                }
            }
            R.id.btnRecord -> {
                navigateTo(SoundRecordActivity::class.java)
            }
            R.id.btnTone -> {
                NetManager.save(title = "点击变声")
                // When AppUtil.isHuaWei is true and Constant.login(this) returns false, the click
                // stops here before audio permission is asked.
                if (AppUtil.isHuaWei && !Constant.login(this)) return
                PermissionManager.requireAudioPermission {
                    RecordDialog().show(childFragmentManager, "record")
                }
            }
            R.id.btnWord -> {
                NetManager.save(title = "点击文字变声")
                if (AppUtil.isHuaWei && !Constant.login(this)) return
                WordSoundDialog().show(childFragmentManager, "wordSound")
            }
            R.id.btnTop -> {
                navigateTo(VipActivity::class.java)
            }
            R.id.tvComplaint -> {
                navigateTo(ComplaintActivity::class.java)
            }

            R.id.tvUsingHelp -> {
                NetManager.save(title = "点击使用帮助")
                navigateTo(UsingHelpActivity::class.java)
            }
        }
    }



    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The first reveal only clears the flag; each later reveal reloads every slot while
            // ads are allowed.
            if (isFirst) {
                isFirst = false
            } else if (Constant.canShowAd) {
                loadBannerData()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
