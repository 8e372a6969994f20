/*
 * Shows the activity_total_visitor layout, whose only behaviour is closing the screen when the
 * toolbar's navigation button is tapped. Callers open it through APIs.actionStart with any
 * Context.
 */
package com.telmeno.pspsyhelper.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_total_visitor.*

class TotalVisitorActivity : BaseActivity() {

    object APIs {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, TotalVisitorActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_total_visitor

    override fun afterCreate(savedInstanceState: Bundle?) {
        setListener()
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
    }
}
