package com.telmeno.pspsyhelper.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells when the soft keyboard of an activity's window comes up or goes down, from the height the
 * window's visible area loses: more than a quarter of the screen counts as the keyboard (a
 * navigation bar alone is less). Call [onCreate] once the activity has its content view, and
 * [onDestroy] when done.
 */
class KeyBoardHelperUtil(private val activity: Activity) {

    interface OnKeyBoardStatusChangeListener {
        fun OnKeyBoardPop(keyBoardheight: Int)
        fun OnKeyBoardClose(oldKeyBoardheight: Int)
    }

    private var listener: OnKeyBoardStatusChangeListener? = null
    /** The keyboard's height while it is up, 0 while it is down. */
    private var keyBoardHeight = 0
    private var watched: View? = null

    /**
     * One listener instance, so that onDestroy removes the same one that was added.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { check() }

    fun onCreate() {
        val content = activity.window.decorView
        watched = content
        content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun onDestroy() {
        watched?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        watched = null
    }

    fun setOnKeyBoardStatusChangeListener(listener: OnKeyBoardStatusChangeListener) {
        this.listener = listener
    }

    private fun check() {
        val root = watched ?: return
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        // The full height of the window's root view.
        val screenHeight = root.rootView.height
        // Before the first layout the height is 0, so there is nothing to measure.
        if (screenHeight <= 0) return
        // For example, with a 1920 screen and a visible bottom of 1100, covered is 820 > 480, so
        // the keyboard is 820 high.
        val covered = screenHeight - visible.bottom
        if (covered > screenHeight / 4) {
            // A new pop is reported only when the height changes, e.g. on a switch of keyboard.
            if (covered != keyBoardHeight) {
                keyBoardHeight = covered
                listener?.OnKeyBoardPop(covered)
            }
        } else if (keyBoardHeight != 0) {
            val old = keyBoardHeight
            keyBoardHeight = 0
            listener?.OnKeyBoardClose(old)
        }
    }
}
