/*
 * Shows consultation orders in four pages, one per consultation state, each a
 * BaseOrderFormFragment inside a ViewPager joined to a titled tab strip. The start intent carries
 * the index of the first page to show, read by APIs.getData and defaulting to 0. A new intent sent
 * to a running instance jumps back to the first page and refreshes it. Finishing starts
 * WelcomeActivity first when ActivityManager has no MainActivity recorded.
 */
package com.telmeno.pspsyhelper.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment

import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.ActivityManager
import com.telmeno.pspsyhelper.core.Constants
import com.telmeno.pspsyhelper.core.MainPageAdapter
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.MainActivity
import com.telmeno.pspsyhelper.ui.WelcomeActivity
import com.telmeno.pspsyhelper.ui.fragment.homt.BaseOrderFormFragment
import kotlinx.android.synthetic.main.activity_order_form.*

class OrderFormActivity : BaseActivity() {
    private val fragments: MutableList<Fragment> = mutableListOf()
    // Kept so onNewIntent can refresh the first page, the DAI_JIE_SHOU one; it is set in initView.
    private var daiJieShouFragment: BaseOrderFormFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_order_form
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setListener()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Jumps to the first page without animation, then reloads it, so a repeat launch always
        // lands on a fresh first page.
        if ((viewPager.currentItem != 0)) {
            viewPager.setCurrentItem(0,false)
        }
        daiJieShouFragment?.refreshData()

    }

    override fun finish() {
        if (!ActivityManager.instance.checkExist(MainActivity::class.java.simpleName)) {
            WelcomeActivity.APIs.actionStart(this)
        }
        super.finish()
    }
    private fun initView() {
        fragments.add(BaseOrderFormFragment.newInstance(Constants.ConsultationState.DAI_JIE_SHOU).apply { daiJieShouFragment = this })
        fragments.add(BaseOrderFormFragment.newInstance(Constants.ConsultationState.DAI_ZI_XUN))
        fragments.add(BaseOrderFormFragment.newInstance(Constants.ConsultationState.YI_WAN_CHENG))
        fragments.add(BaseOrderFormFragment.newInstance(Constants.ConsultationState.YI_GUAN_BI))

        viewPager.adapter = MainPageAdapter(supportFragmentManager, fragments)
        // With four pages this is 3, so no page is ever destroyed when swiping and each keeps its
        // loaded data.
        viewPager.offscreenPageLimit = fragments.size - 1

        // These titles must stay in the same order as the fragments added above, since the tab
        // strip pairs them by index.
        val durTitle = arrayOf<String>(
                getString(R.string.daijieshou),
                getString(R.string.daizixun),
                getString(R.string.yiwancheng),
                getString(R.string.yiguanbi))
        tabLayout.setViewPager(viewPager, durTitle)
        viewPager.setCurrentItem(APIs.getData(intent), false)
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
    }

    object APIs {
        private val DATA = "data"

        fun actionStart(context: Context, currentItem: Int = 0) {
            val intent = Intent(context, OrderFormActivity::class.java)
            intent.putExtra(DATA, currentItem)
            context.startActivity(intent)
        }

        fun getData(intent: Intent) = intent.getIntExtra(DATA,0)
    }


}
