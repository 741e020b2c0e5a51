package com.dorlalio.takeaways.module.common.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of a [TabViewPagerActivity]: one fragment a page, none for a null list.
 */
class ViewPagerAdapter(activity: FragmentActivity, private val fragments: List<Fragment>?) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments?.size ?: 0

    override fun createFragment(position: Int): Fragment = fragments!![position]
}
