/*
 * Draws a volume meter as up to seven concentric coloured rings around a centred icon view
 * inflated from a layout. onLayout records the view's centre and takes the icon's measured width
 * as the inner radius. onDraw then strokes one ring per level, moving outward from that radius.
 * setLevel changes the ring count and requests a redraw.
 */
package com.telmeno.pspsyhelper.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.telmeno.pspsyhelper.R

class CircleRingVolume @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attributeSet, defStyle) {
    private var mRectF: RectF? = null
    private var mViewWidth: Int = 0
    private var mViewHeight: Int = 0
    private var mViewCenterX: Int = 0
    private var mViewCenterY: Int = 0
    private var mMinCircleColor: Int = 0
    private var mMaxCircleColor: Int = 0
    private var mRingNormalColor: Int = 0 // 外环画笔的颜色
    private val mRingSpace: Int = 10 // 两个圈之间的间距
    private var mRingWidth: Float = 0.toFloat()
    private var mMinRadio: Int = 0
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mOffset: Float = 0.toFloat()
    private var mColor = arrayOf(R.color.volume_1,R.color.volume_2, R.color.volume_3, R.color.volume_4, R.color.volume_5, R.color.volume_6, R.color.volume_7)
    private var mNum = 1
    private val centerView: View = View.inflate(context, R.layout.layout_icon_voice_center, null)
    init {
        addView(centerView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.CENTER
        })
        mRingWidth = 5f
        // ViewGroups skip onDraw by default; without this call the rings would never be drawn.
        setWillNotDraw(false)
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The icon's full width, not half of it, is used as the first radius, so the innermost
        // ring leaves a gap around the icon.
        mMinRadio = centerView.measuredWidth
        mViewWidth = this.measuredWidth
        mViewHeight = this.measuredHeight
        mViewCenterX = mViewWidth / 2;
        mViewCenterY = mViewHeight / 2;
    }
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        mPaint.style = Paint.Style.STROKE

        mPaint.strokeWidth = mRingWidth
        for (i in 0 until mNum) {
            // Ring i sits at the inner radius plus half the stroke plus i times (space plus
            // stroke). With a 40px icon, a stroke of 5 and a space of 10, the radii are 42.5, 57.5
            // and 72.5.
            mOffset = (mMinRadio + mRingWidth / 2 + mRingSpace * i + mRingWidth * i)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Ring i takes the i-th colour, so the level must not exceed the seven entries in
                // mColor.
                mPaint.color = resources.getColor(mColor[i], null)
            } else {
                mPaint.color = resources.getColor(mColor[i])
            }
            mRectF = RectF(mViewCenterX - mOffset, mViewCenterY - mOffset, mViewCenterX + mOffset, mViewCenterY + mOffset)
            canvas?.drawArc(mRectF, 0f, 360f, false, mPaint)
        }
    }

    fun setLevel(num: Int) {
        // A level of zero or below draws no rings; the new count applies at the next draw.
        mNum = num
        invalidate();
    }
}
