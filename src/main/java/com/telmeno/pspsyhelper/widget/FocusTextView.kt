package com.telmeno.pspsyhelper.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

/**
 * A one-line text that scrolls (marquee) without end when it is too long, e.g. a track title.
 * A marquee only runs in a focused view, so this one always reports itself focused and ignores
 * losing the focus.
 */
class FocusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without end.
        marqueeRepeatLimit = -1
        setHorizontallyScrolling(true)
        setFocusable(true)
        setFocusableInTouchMode(true)
    }

    /**
     * Always true, so the marquee keeps running. Anything else that asks also sees a focused view.
     */
    override fun isFocused(): Boolean = true

    /**
     * Losing focus is not passed on, so the marquee is never stopped.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    /**
     * Losing window focus is swallowed too, for the same reason.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) super.onWindowFocusChanged(hasWindowFocus)
    }
}
