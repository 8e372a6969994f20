/*
 * Supplies a ViewPager with a fixed list of fragments through FragmentPagerAdapter. A null list
 * gives a count of 0, so no pages are shown.
 */
package com.telmeno.pspsyhelper.core

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class MainPageAdapter(
    fm: FragmentManager
    , private val fragments: MutableList<out Fragment>?
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        if (fragments != null) {
            // Reaching the else branch needs a null list, and then getCount returns 0, so the
            // pager should not ask for an item.
            return fragments[position]
        } else {
            throw NullPointerException()
        }
    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }
}
