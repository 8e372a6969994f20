package com.telmeno.pspsyhelper.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.telmeno.pspsyhelper.R

/**
 * Asks for one line of text: a title, an input field holding the current value, and cancel /
 * confirm buttons. Confirm closes the dialog and hands the trimmed text, with the request code
 * the dialog was shown with, to the OnInputListener; so one dialog can serve several fields:
 *
 * `dialog.setTitle("昵称").setContent(current).setInputType(InputType.TYPE_CLASS_TEXT)
 * .setRequestCode(1).show()`
 *
 * The values are applied each time the dialog is shown.
 *
 * @param hint the title shown until setTitle gives another, and the hint of the empty field
 */
class InputDialog @JvmOverloads constructor(context: Context, private val hint: String = "") :
    Dialog(context, R.style.MyDialog) {

    interface OnInputListener {
        fun onInput(input: String, requestCode: Int)
    }

    private var titleText: String = hint
    private var content: String = ""
    private var inputType = InputType.TYPE_CLASS_TEXT
    private var requestCode = 0
    private var onInputListener: OnInputListener? = null

    private lateinit var tvTitle: TextView
    private lateinit var etContent: EditText

    fun setTitle(title: String?): InputDialog {
        titleText = title ?: ""
        return this
    }

    fun setContent(text: String?): InputDialog {
        content = text ?: ""
        return this
    }

    /** An android.text.InputType value, e.g. InputType.TYPE_CLASS_PHONE. */
    fun setInputType(type: Int): InputDialog {
        inputType = type
        return this
    }

    fun setRequestCode(code: Int): InputDialog {
        requestCode = code
        return this
    }

    fun setOnInputListener(listener: OnInputListener) {
        onInputListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input)
        fitWidth()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        tvTitle = findViewById(R.id.tv_title)
        etContent = findViewById(R.id.et_content)
        findViewById<TextView>(R.id.tv_left).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            val input = etContent.text.toString().trim()
            dismiss()
            onInputListener?.onInput(input, requestCode)
        }
    }

    override fun onStart() {
        super.onStart()
        tvTitle.text = titleText
        etContent.inputType = inputType
        etContent.hint = hint
        etContent.setText(content)
        etContent.setSelection(etContent.text.length)
        etContent.requestFocus()
    }
}
