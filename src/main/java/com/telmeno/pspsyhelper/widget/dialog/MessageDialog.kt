package com.telmeno.pspsyhelper.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.telmeno.pspsyhelper.R

/**
 * A short notice, e.g. "提交成功": the message alone, closing by itself after
 * [SHOW_MILLIS] or at a tap.
 */
class MessageDialog(context: Context) : Dialog(context, R.style.MyDialog) {

    private var message: String = ""
    private lateinit var tvMessage: TextView
    private val handler = Handler(Looper.getMainLooper())
    private val autoDismiss = Runnable {
        if (isShowing) {
            try {
                dismiss()
            } catch (e: IllegalArgumentException) {
                // the screen below has gone already, and the window with it
            }
        }
    }

    fun show(message: String) {
        this.message = message
        show()
        handler.removeCallbacks(autoDismiss)
        handler.postDelayed(autoDismiss, SHOW_MILLIS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_message)
        fitWidth(0.7f)
        setCanceledOnTouchOutside(true)
        tvMessage = findViewById(R.id.tv_message)
        tvMessage.setOnClickListener { dismiss() }
    }

    override fun dismiss() {
        handler.removeCallbacks(autoDismiss)
        super.dismiss()
    }

    override fun onStart() {
        super.onStart()
        tvMessage.text = message
    }

    companion object {
        const val SHOW_MILLIS = 1500L
    }
}
