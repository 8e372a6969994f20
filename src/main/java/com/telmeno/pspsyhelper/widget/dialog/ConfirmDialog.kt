package com.telmeno.pspsyhelper.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.telmeno.pspsyhelper.R

/**
 * Asks to confirm an action on a list row: a question and two buttons, cancel on the left and
 * the confirming text on the right. Confirm closes the dialog and passes the action and row it
 * was shown with to the OnConfirmOrderClickListener; cancel only closes it.
 */
class ConfirmDialog(context: Context) : Dialog(context, R.style.MyDialog) {

    interface OnConfirmOrderClickListener {
        fun onConfirm(action: String, position: Int)
    }

    /**
     * Kept until onStart or the confirm tap. Each show(...) call replaces them.
     */
    private var action: String = ""
    private var position = 0
    private var titleText: String = ""
    private var confirmText: String = ""
    private var onConfirmListener: OnConfirmOrderClickListener? = null

    /**
     * Set in onCreate, which runs before onStart reads them.
     */
    private lateinit var tvTitle: TextView
    private lateinit var tvRight: TextView

    fun setOnConfirmOrderClickListener(listener: OnConfirmOrderClickListener) {
        onConfirmListener = listener
    }

    /**
     * Shows the question [title] with [confirmText] on the confirming button, for [action] on
     * row [position].
     */
    fun show(action: String, position: Int, title: String, confirmText: String) {
        this.action = action
        this.position = position
        this.titleText = title
        this.confirmText = confirmText
        show()
    }

    /**
     * onCreate runs only on the first show. The texts are set in onStart so they change on every
     * show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm)
        fitWidth()
        tvTitle = findViewById(R.id.tv_title)
        tvRight = findViewById(R.id.tvRight)
        findViewById<TextView>(R.id.tvLeft).setOnClickListener { dismiss() }
        tvRight.setOnClickListener {
            // Closes first, then reports the action and row from the latest show(...) call.
            dismiss()
            onConfirmListener?.onConfirm(action, position)
        }
    }

    override fun onStart() {
        super.onStart()
        tvTitle.text = titleText
        tvRight.text = confirmText
    }
}
