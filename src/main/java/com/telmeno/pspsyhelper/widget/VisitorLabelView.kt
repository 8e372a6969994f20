/*
 * setData rebuilds the children on every call. It removes the old tags, trims the labels, drops
 * blank ones and keeps the first maxCount. Each label becomes a TextView with a rounded outline in
 * one fixed blue. Sizes go from dp to pixels through dp() each time they are used.
 */
package com.telmeno.pspsyhelper.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of small outlined tags (a visitor's labels). setData shows the non-blank labels, in
 * order, up to [maxCount]; the rest are left out.
 */
class VisitorLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The most tags shown: a visitor has at most 4 (AddLabelActivity). */
    var maxCount = 4

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setData(labels: List<String>) {
        removeAllViews()
        labels.map { it.trim() }
            .filter { it.isNotEmpty() }
            .take(maxCount)
            .forEachIndexed { index, label ->
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                // Only tags after the first get a 6dp start margin, so the row begins flush with
                // the view's edge.
                if (index > 0) params.marginStart = dp(6)
                addView(label(label), params)
            }
    }

    private fun label(text: String): TextView {
        val view = TextView(context)
        view.text = text
        view.setSingleLine()
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        view.setTextColor(LABEL_COLOR)
        view.setPadding(dp(6), dp(1), dp(6), dp(1))
        view.background = GradientDrawable().apply {
            // coerceAtLeast(1) keeps the outline visible where 1dp truncates to 0px, for example
            // at density 0.75.
            setStroke(dp(1).coerceAtLeast(1), LABEL_COLOR)
            cornerRadius = dp(9).toFloat()
        }
        return view
    }

    /**
     * The conversion truncates toward zero rather than rounding.
     */
    private fun dp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    companion object {
        private const val LABEL_COLOR = 0xFF4A90E2.toInt()
    }
}
