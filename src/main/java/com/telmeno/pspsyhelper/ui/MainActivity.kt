/*
 * afterCreate creates the four fragments in tab order, hands them to a MainPageAdapter, and gives
 * the CommonTabLayout a Tab list in the same order. Selecting a tab sets the pager to that tab's
 * index. The fragment list and the tab list share positions, so they must stay in the same order
 * and be the same length.
 */
package com.telmeno.pspsyhelper.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.MainPageAdapter
import com.telmeno.pspsyhelper.ui.fragment.homt.HomeFragment
import com.telmeno.pspsyhelper.ui.fragment.mine.MineFragment
import com.telmeno.pspsyhelper.ui.fragment.self.SelfFragment
import com.telmeno.pspsyhelper.ui.fragment.test.TestFragment
import kotlinx.android.synthetic.main.activity_main.*

/**
 * The main screen: home, tests, self-study and mine tabs over a pager that only the tabs move.
 */
class MainActivity : BaseActivity() {

    object APIs {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    // Tab adapts a title and two icon resources, selected and unselected, to the CustomTabEntity
    // interface that the tab layout reads.
    private class Tab(private val title: String, private val selected: Int, private val unselected: Int) : CustomTabEntity {
        override fun getTabTitle() = title
        override fun getTabSelectedIcon() = selected
        override fun getTabUnselectedIcon() = unselected
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun afterCreate(savedInstanceState: Bundle?) {
        val fragments = mutableListOf<Fragment>(HomeFragment.newInstance(), TestFragment.newInstance(),
            SelfFragment.newInstance(), MineFragment.newInstance())
        view_pager.adapter = MainPageAdapter(supportFragmentManager, fragments)
        // With four fragments the limit is 3, so every page is kept alive beside the current one
        // and switching tabs never rebuilds a page.
        view_pager.offscreenPageLimit = fragments.size - 1
        common_tab_layout.setTabData(arrayListOf<CustomTabEntity>(
            Tab(getString(R.string.tab_home), R.mipmap.tab_home_selected, R.mipmap.tab_home_normal),
            Tab(getString(R.string.tab_test), R.mipmap.tab_test_selected, R.mipmap.tab_test_normal),
            Tab(getString(R.string.tab_self), R.mipmap.tab_self_selected, R.mipmap.tab_self_normal),
            Tab(getString(R.string.tab_mine), R.mipmap.tab_mine_selected, R.mipmap.tab_mine_normal)))
        common_tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false skips the scroll animation, so going from tab 0 to tab 3 jumps
                // straight there without sliding past pages 1 and 2.
                view_pager.setCurrentItem(position, false)
            }

            // Tapping the tab that is already selected does nothing.
            override fun onTabReselect(position: Int) {}
        })
    }
}
