package com.telmeno.pspsyhelper.widget

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A ViewPager that is moved only by code (its tabs), not by swiping.
 */
class FreeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    /**
     * No touch is consumed or intercepted, so children still get taps. setCurrentItem still
     * changes pages.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false
}
