/*
 * Draws its stars itself on a Canvas. onMeasure asks for stars of a fixed 18dp with 4dp gaps,
 * while onDraw fits the stars to whatever size the view was given. Each star is drawn in grey,
 * then drawn again in amber, clipped to its filled fraction. A single Path is reset and rebuilt
 * for every star.
 */
package com.telmeno.pspsyhelper.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A read-only row of five stars showing [rating] (0 to 5, fractions filling part of a star,
 * e.g. 3.5 gives three full stars and half of the fourth).
 */
class SimpleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var numberOfStars = 5
        set(value) {
            field = value.coerceAtLeast(1)
            // Assigning rating to itself runs its setter again, so a rating above a lowered count
            // is clipped: 4.5 with 3 stars becomes 3.
            rating = rating
            requestLayout()
        }

    /** The stars filled, kept between 0 and numberOfStars. */
    var rating: Float = 0f
        set(value) {
            field = value.coerceIn(0f, numberOfStars.toFloat())
            invalidate()
        }

    private val gap = dp(4f)
    private val defaultStarSize = dp(18f)
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE0E0E0.toInt() }
    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFB800.toInt() }
    private val star = Path()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With 5 stars this is 5×18dp + 4×4dp = 106dp, plus the horizontal padding.
        val starsWidth = defaultStarSize * numberOfStars + gap * (numberOfStars - 1)
        val wantedWidth = starsWidth.toInt() + paddingLeft + paddingRight
        val wantedHeight = defaultStarSize.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(wantedWidth, widthMeasureSpec),
            resolveSize(wantedHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val innerWidth = (width - paddingLeft - paddingRight).toFloat()
        val innerHeight = (height - paddingTop - paddingBottom).toFloat()
        // A star's side is the smaller of the inner height and each star's share of the width left
        // after the gaps. For example, 200px wide, 12px gaps and 5 stars gives (200 − 48) / 5 =
        // 30.4.
        val size = min(innerHeight, (innerWidth - gap * (numberOfStars - 1)) / numberOfStars)
        // A view too small for any star draws nothing.
        if (size <= 0f) return
        val top = paddingTop + (innerHeight - size) / 2
        for (i in 0 until numberOfStars) {
            val left = paddingLeft + i * (size + gap)
            buildStar(left, top, size)
            canvas.drawPath(star, emptyPaint)
            // With rating 3.5, i = 3 gives 0.5, so the clip covers the left half of that star. At
            // i = 4 the value is −0.5, clamped to 0, so that star stays grey.
            val fill = (rating - i).coerceIn(0f, 1f)
            if (fill > 0f) {
                canvas.save()
                canvas.clipRect(left, top, left + size * fill, top + size)
                canvas.drawPath(star, filledPaint)
                canvas.restore()
            }
        }
    }

    /** A five-pointed star, point up, in the square at (left, top) of side [size]. */
    private fun buildStar(left: Float, top: Float, size: Float) {
        val cx = left + size / 2
        val cy = top + size / 2
        val outer = size / 2
        val inner = outer * 0.382f
        star.reset()
        for (k in 0 until 10) {
            val radius = if (k % 2 == 0) outer else inner
            // The ten vertices alternate between the outer and inner radius, 36° apart. They start
            // at −90° so the first point is straight up, since screen y grows downward.
            val angle = Math.toRadians(-90.0 + k * 36.0)
            val x = cx + radius * cos(angle).toFloat()
            val y = cy + radius * sin(angle).toFloat()
            if (k == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
