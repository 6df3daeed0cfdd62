/*
 * Pages a fixed list of fragments in ViewPager2. The secondary constructors take the fragment
 * manager and lifecycle from an activity or from a parent fragment, whose child manager is used.
 */
package com.common.frame.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * FragmentStateAdapter 适配器,可在 Activity,Fragment 中使用
 */
class CommonFragmentStateAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle, var fragments: List<Fragment>,
) : FragmentStateAdapter(fm, lifecycle) {

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : this(
        activity.supportFragmentManager,
        activity.lifecycle,
        fragments
    )

    constructor(fragment: Fragment, fragments: List<Fragment>) : this(
        fragment.childFragmentManager,
        fragment.lifecycle,
        fragments
    )

    override fun getItemCount(): Int {
        // fragments is a var and is read on every call, so replacing the list changes the page
        // count once the adapter is notified.
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the list's own instance at that index rather than creating one, and an index
        // outside 0 until fragments.size throws.
        return fragments[position]
    }

}
