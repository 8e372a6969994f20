/*
 * Hosts three SelfHomeFragment pages, one each for the article, music and video item ids, in a
 * ViewPager tied to a titled tab strip. A search icon opens the site-wide search screen. Pages and
 * the listener are set up once in lazyCreate.
 */
package com.telmeno.pspsyhelper.ui.fragment.self

import android.os.Bundle
import android.support.v4.app.Fragment

import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.Constants
import com.telmeno.pspsyhelper.core.MainPageAdapter
import com.telmeno.pspsyhelper.ui.LazyBaseFragment
import com.telmeno.pspsyhelper.ui.activity.self.SelfGlobalSearchActivity
import kotlinx.android.synthetic.main.fragment_self.*

class SelfFragment : LazyBaseFragment() {
    // Titles pair with pages by index, so their order must match the order pages are added in
    // initView.
    private val mTitles = arrayOf("文章", "音乐", "视频")
    private val fragments = ArrayList<Fragment>()

    companion object {
        fun newInstance(): SelfFragment {
            val args = Bundle()
            val fragment = SelfFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_self
    }

    override fun lazyCreate(savedInstanceState: Bundle?) {
        initView()
        setListener()
    }

    private fun initView() {
        //Fragments
        fragments.add(SelfHomeFragment.newInstance(Constants.Self.ITEM_ID_ARTICLE))
        fragments.add(SelfHomeFragment.newInstance(Constants.Self.ITEM_ID_MUSIC))
        fragments.add(SelfHomeFragment.newInstance(Constants.Self.ITEM_ID_VIDEO))
        viewPager.adapter = MainPageAdapter(childFragmentManager, fragments)
        // With three pages the limit is 2, so every page stays alive and switching tabs does not
        // rebuild one.
        viewPager.offscreenPageLimit = fragments.size - 1
        tabLayout.setViewPager(viewPager, mTitles)
    }

    // requireContext throws IllegalStateException if the fragment is detached when the icon is
    // tapped.
    private fun setListener() {
        //全站搜索
        iv_search.setOnClickListener { SelfGlobalSearchActivity.actionStart(requireContext(), null, "0", "") }
    }
}
