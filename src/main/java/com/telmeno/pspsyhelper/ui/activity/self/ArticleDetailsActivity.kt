package com.telmeno.pspsyhelper.ui.activity.self

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.entity.MessageListBean
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_article_details.*

/**
 * Shows an article: a page by its URL, or (type "agreement") an agreement's own HTML.
 */
class ArticleDetailsActivity : BaseActivity() {

    object APIs {
        const val URL = "url"
        const val HTML = "html"
        const val TITLE = "title"
        private const val COVER = "cover"
        private const val MSG_LIST_BEAN = "msgListBean"

        /**
         * An article page; cover and msgListBean are kept for sending the article into the chat
         * that msgListBean names.
         */
        fun actionStart(context: Context, url: String, title: String, cover: String? = null, extra: Any? = null, msgListBean: MessageListBean? = null) {
            val intent = Intent(context, ArticleDetailsActivity::class.java)
            intent.putExtra(URL, url)
            intent.putExtra(TITLE, title)
            intent.putExtra(COVER, cover)
            intent.putExtra(MSG_LIST_BEAN, msgListBean)
            context.startActivity(intent)
        }

        fun actionStarts(context: Context, html: String, title: String, type: String) {
            val intent = Intent(context, ArticleDetailsActivity::class.java)
            intent.putExtra(HTML, html)
            intent.putExtra(TITLE, title)
            context.startActivity(intent)
        }
    }

    private lateinit var webView: WebView

    override fun getLayoutId(): Int = R.layout.activity_article_details

    override fun afterCreate(savedInstanceState: Bundle?) {
        toolbar.title = intent.getStringExtra(APIs.TITLE)
        toolbar.setNavigationOnClickListener { finish() }
        webView = WebView(this)
        webView.webViewClient = WebViewClient()
        ll_web_box.addView(webView, ViewGroup.LayoutParams(-1, -1))
        val html = intent.getStringExtra(APIs.HTML)
        if (html != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        } else {
            webView.loadUrl(intent.getStringExtra(APIs.URL) ?: "")
        }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
