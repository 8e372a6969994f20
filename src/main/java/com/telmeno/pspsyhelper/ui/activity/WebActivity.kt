/*
 * Shows a web page in an AgentWeb view that fills the ll_web container. The URL comes from a
 * WebIntentBean that APIs.actionStart puts in the launching intent, and afterCreate reads it back
 * through APIs.getData. Lifecycle and key events are passed on to AgentWeb, so initWeb must run
 * before any of them.
 */
package com.telmeno.pspsyhelper.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.ui.BaseActivity

class WebActivity : BaseActivity() {
    /**
     * Set only in initWeb, so the lifecycle and key overrides throw if they run before it.
     */
    private lateinit var mAgentWeb: AgentWeb

    override fun getLayoutId() = R.layout.activity_web

    override fun afterCreate(savedInstanceState: Bundle?) {
        initWeb()
        setListener()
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
        // If AgentWeb consumes the key, the activity's default key handling is skipped.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initWeb() {
        // Passing -1 for both sizes means MATCH_PARENT, so the web view fills ll_web.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                findViewById<LinearLayout>(R.id.ll_web),
                ViewGroup.LayoutParams(-1, -1)
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(APIs.getData(intent).url)
    }

    private fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    object APIs {

        private const val DATA = "data"

        fun actionStart(context: Context, dataBean: WebIntentBean) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(DATA, dataBean)
            // NEW_TASK lets a Context that is not an activity, such as the application context,
            // start this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun getData(i: Intent): WebIntentBean {
            // The cast throws when the extra is missing or is some other type.
            return i.getSerializableExtra(DATA) as WebIntentBean
        }
    }
}
