/*
 * Supplies a ViewPager with a fixed list of fragments through FragmentStatePagerAdapter, returning
 * each fragment and its optional title by position.
 */
package com.common.frame.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**Fragment状态页面适配器*/
class FragmentPagerAdapter(
    fm: FragmentManager,
    private var fragments: List<Fragment>,
    private var titles: List<String>?
) : FragmentStatePagerAdapter(fm) {

    /**
     * An empty list reports 0 pages, which is the same as fragments.size.
     */
    override fun getCount(): Int = if (fragments.isNotEmpty()) fragments.size else 0

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? =
        if (titles.isNotEmpty()) titles?.get(position) else ""
}
