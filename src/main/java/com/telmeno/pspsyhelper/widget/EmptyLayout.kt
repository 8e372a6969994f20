/*
 * Builds a centred column holding a spinner and a message inside the frame. Each state method
 * except showContent goes through the private show(), which makes the frame visible and sets both
 * children and the retry flag. showContent hides the whole frame instead. The retry listener runs
 * only from a tap on the message, and only while an error state has set retryable.
 */
package com.telmeno.pspsyhelper.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.telmeno.pspsyhelper.R

/**
 * Covers a list while it loads or has nothing to show: loading, empty, error and network-error
 * states, each with its message; the error states retry on a tap. showContent() steps aside so
 * the content shows, showOrigin() returns to the state the layout was inflated in.
 */
class EmptyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val originVisibility: Int
    private val progress = ProgressBar(context)
    private val message = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(context.resources.getColor(R.color.text_gray))
        textSize = 15f
    }
    private var retryListener: OnClickListener? = null
    private var retryable = false

    init {
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        box.addView(progress)
        box.addView(message)
        addView(box, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // This is read before show() below forces VISIBLE, so it keeps the visibility from the
        // layout XML that showOrigin later restores.
        originVisibility = visibility
        message.setOnClickListener { v -> if (retryable) retryListener?.onClick(v) }
        show(false, null, false)
        // This undoes the VISIBLE that show() set, so after inflation the layout keeps its
        // declared visibility, with both the spinner and the message hidden.
        visibility = originVisibility
    }

    private fun show(loading: Boolean, text: String?, retry: Boolean) {
        visibility = View.VISIBLE
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        // A null text hides the message view, which is how showOrigin leaves a bare frame.
        message.visibility = if (text == null) View.GONE else View.VISIBLE
        message.text = text
        retryable = retry
    }

    fun showLoading() = show(true, context.getString(R.string.empty_loading), false)

    fun showContent() {
        visibility = View.GONE
    }

    @JvmOverloads
    fun showEmpty(msg: String = context.getString(R.string.empty_no_data)) = show(false, msg, false)

    @JvmOverloads
    fun showError(msg: String? = null) =
        show(false, (if (msg.isNullOrEmpty()) context.getString(R.string.empty_error) else msg) + "\n" + context.getString(R.string.empty_retry), true)

    fun showNetError() = show(false, context.getString(R.string.network_error) + "\n" + context.getString(R.string.empty_retry), true)

    fun showOrigin() {
        show(false, null, false)
        visibility = originVisibility
    }

    fun setOnRetryClickListener(listener: OnClickListener) {
        retryListener = listener
    }
}
