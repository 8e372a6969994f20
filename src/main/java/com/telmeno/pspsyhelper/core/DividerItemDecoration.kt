/*
 * getItemOffsets reserves dividerHeight pixels below and/or to the right of every item, and onDraw
 * paints rectangles into that reserved space for each child on screen. Both methods must test
 * orientation the same way, or lines would be drawn over items or leave empty gaps.
 */
package com.telmeno.pspsyhelper.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Divider lines of one colour: orientation 0 draws a line under each row, 1 a line right of each
 * column, 2 (a grid) both.
 */
class DividerItemDecoration @JvmOverloads constructor(
    context: Context,
    private val orientation: Int,
    private val dividerHeight: Int = 1,
    dividerColor: Int = Color.parseColor("#E5E5E5")
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = dividerColor; style = Paint.Style.FILL }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any orientation other than 0 reserves room on the right, and any other than 1 reserves
        // room at the bottom; orientation 2 with height 1 gives Rect(0, 0, 1, 1).
        outRect.set(0, 0, if (orientation != 0) dividerHeight else 0, if (orientation != 1) dividerHeight else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation != 1) {
                // In a grid the bottom line runs dividerHeight past the child's right edge, so it
                // also fills the corner below the vertical line.
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), (child.right + if (orientation == 2) dividerHeight else 0).toFloat(), (child.bottom + dividerHeight).toFloat(), paint)
            }
            if (orientation != 0) {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + dividerHeight).toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }
}
