/*
 * Shows a single test report by loading its paperReportURL in an AgentWeb view placed inside
 * ll_web_box. The DataBean arrives as a Serializable extra written by APIs.actionStart and read
 * back in initWeb. Pause, resume and destroy go to the web view before the superclass, and key
 * presses are offered to AgentWeb first.
 */
package com.telmeno.pspsyhelper.ui.activity.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup

import com.just.agentweb.AgentWeb
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.test.PostPaperReportResponse
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_test_report.*

/**
 * @description: 心理测试报告
 */
class TestReportActivity : BaseActivity() {

    // Set in initWeb during afterCreate; the lifecycle and key overrides depend on that having
    // run.
    private lateinit var mAgentWeb: AgentWeb

    override fun getLayoutId() = R.layout.activity_test_report

    override fun afterCreate(savedInstanceState: Bundle?) {
        this.initWeb()
        this.setListener()
    }


    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // If AgentWeb consumes the key, such as back while its page history allows stepping back,
        // the activity does not handle it.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) return true
        return super.onKeyDown(keyCode, event)
    }

    private fun initWeb() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_web_box, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(APIs.getData(intent).paperReportURL)
    }

    private fun setListener() {
        this.toolbar.setNavigationOnClickListener { finish() }
    }


    object APIs {
        private const val DATA = "data"

        fun actionStart(context: Context, dataBean: PostPaperReportResponse.DataBean) {
            val intent = Intent(context, TestReportActivity::class.java)
            intent.putExtra(DATA, dataBean)
            context.startActivity(intent)
        }

        /**
         * Requires the extra that actionStart wrote; the cast fails if it is missing or of another
         * type.
         */
        fun getData(i: Intent) = i.getSerializableExtra(DATA) as PostPaperReportResponse.DataBean
    }
}
