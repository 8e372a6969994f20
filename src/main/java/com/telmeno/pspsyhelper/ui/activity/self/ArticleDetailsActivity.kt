package com.telmeno.pspsyhelper.ui.activity.self

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.jpush.im.android.api.content.CustomContent
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.ActivityManager
import com.telmeno.pspsyhelper.core.MessageEventBus
import com.telmeno.pspsyhelper.entity.MessageListBean
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.activity.consult.MessageDetailActivity
import org.greenrobot.eventbus.EventBus
import kotlinx.android.synthetic.main.activity_article_details.*

/**
 * Shows an article: a page by its URL, or (type "agreement") an agreement's own HTML.
 */
class ArticleDetailsActivity : BaseActivity() {

    // Extra keys for both starters. The readers in afterCreate and sendToChat use these same keys,
    // and the self-study tests read "url" by name, so changing a value breaks both.
    object APIs {
        const val URL = "url"
        const val HTML = "html"
        const val TITLE = "title"
        const val COVER = "cover"
        const val MSG_LIST_BEAN = "msgListBean"

        /**
         * An article page; cover and msgListBean are kept for sending the article into the chat
         * that msgListBean names.
         */
        fun actionStart(context: Context, url: String, title: String, cover: String? = null, extra: Any? = null, msgListBean: MessageListBean? = null) {
            // Extras that are null are still put. The readers fall back to "" or skip the send
            // menu.
            val intent = Intent(context, ArticleDetailsActivity::class.java)
            intent.putExtra(URL, url)
            intent.putExtra(TITLE, title)
            intent.putExtra(COVER, cover)
            intent.putExtra(MSG_LIST_BEAN, msgListBean)
            context.startActivity(intent)
        }

        /**
         * Puts HTML instead of URL, and no chat, so the page shows no send menu.
         */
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
        // The send menu is inflated only when a chat was passed. Without one, the toolbar has no
        // items to tap.
        val msgListBean = intent.getSerializableExtra(APIs.MSG_LIST_BEAN) as MessageListBean?
        if (msgListBean != null) {
            toolbar.inflateMenu(R.menu.self_menu)
            toolbar.setOnMenuItemClickListener { sendToChat(msgListBean); true }
        }
        // Built in code and added to ll_web_box; tests look for it there. Setting a WebViewClient
        // keeps followed links inside this view rather than handing them to another app.
        webView = WebView(this)
        webView.webViewClient = WebViewClient()
        // -1 is MATCH_PARENT for both sides.
        ll_web_box.addView(webView, ViewGroup.LayoutParams(-1, -1))
        val html = intent.getStringExtra(APIs.HTML)
        // HTML wins when both extras are present. With a null base URL, relative links in it have
        // nothing to resolve against.
        if (html != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        } else {
            webView.loadUrl(intent.getStringExtra(APIs.URL) ?: "")
        }
    }

    /** Sends the article back to the chat it was opened from. */
    private fun sendToChat(msgListBean: MessageListBean) {
        // The same "art" custom content the chat shows and opens (see ChatRecoedAllActivity).
        val content = CustomContent()
        // itemID and introduction go out empty. filePath carries the page URL, and a missing cover
        // becomes "".
        content.setStringValue("contentType", "art")
        content.setStringValue("itemID", "")
        content.setStringValue("title", intent.getStringExtra(APIs.TITLE) ?: "")
        content.setStringValue("imageUrl", intent.getStringExtra(APIs.COVER) ?: "")
        content.setStringValue("filePath", intent.getStringExtra(APIs.URL) ?: "")
        content.setStringValue("introduction", "")
        // As MusicActivity does: the open chat is closed, so only the chat started here is left
        // to take the next event 17, and each card arrives once.
        ActivityManager.instance.getActivity(MessageDetailActivity::class.java.simpleName)?.finish()
        ActivityManager.instance.getActivity("SelfGlobalSearchActivity")?.finish()
        MessageDetailActivity.APIs.actionStart(this, msgListBean)
        // Sticky, so the chat started just above still receives the card when it registers after
        // this post.
        EventBus.getDefault().postSticky(MessageEventBus(MessageEventBus.TYPE_FORM_SEND, content))
        finish()
    }

    // Back first walks the page's own history, and only then leaves the screen.
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
