package com.telmeno.pspsyhelper.widget.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager

/**
 * Centres the dialog's window and makes it the given share of the screen width, its height
 * following the content. Called in onCreate, after setContentView.
 */
internal fun Dialog.fitWidth(fraction: Float = 0.85f) {
    val window = window ?: return
    val screenWidth = context.resources.displayMetrics.widthPixels
    window.setLayout((screenWidth * fraction).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    window.setGravity(Gravity.CENTER)
}
