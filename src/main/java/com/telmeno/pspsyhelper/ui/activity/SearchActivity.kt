/*
 * Supplies the search layout; afterCreate adds no behaviour, so the screen shows only that
 * inflated layout.
 */
package com.telmeno.pspsyhelper.ui.activity

import android.os.Bundle

import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.ui.BaseActivity

class SearchActivity: BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activtiy_search
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
    }
}
