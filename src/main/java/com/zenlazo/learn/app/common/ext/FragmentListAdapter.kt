/*
 * Backs a ViewPager2 with a fixed fragment list: page n returns the list's n-th instance, and the
 * count is the list size.
 */
package com.zenlazo.learn.app.common.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
    fragment: Fragment,
    private val fragments: List<Fragment>,
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
