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
 * Asks for the price of one consulting mode, in whole yuan: a title (the mode), a number field
 * holding the current price, and cancel / confirm buttons. Confirm closes the dialog and hands
 * the typed text, with the request code it was shown with (the row), to the
 * OnPriceInputListener. The values are applied each time the dialog is shown.
 */
class ConsultPriceDialog(context: Context) : Dialog(context, R.style.MyDialog) {

    interface OnPriceInputListener {
        fun onPriceInput(price: String, requestCode: Int)
    }

    private var titleText: String = ""
    private var content: String = ""
    private var requestCode = 0
    private var onPriceInputListener: OnPriceInputListener? = null

    private lateinit var tvTitle: TextView
    private lateinit var etContent: EditText

    fun setTitle(title: String?): ConsultPriceDialog {
        titleText = title ?: ""
        return this
    }

    /** The current price in yuan; empty when none is set. */
    fun setContent(price: String?): ConsultPriceDialog {
        content = price ?: ""
        return this
    }

    fun setRequestCode(code: Int): ConsultPriceDialog {
        requestCode = code
        return this
    }

    fun setOnPriceInputListener(listener: OnPriceInputListener) {
        onPriceInputListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_consult_price)
        fitWidth()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        tvTitle = findViewById(R.id.tv_title)
        etContent = findViewById(R.id.etContent)
        etContent.inputType = InputType.TYPE_CLASS_NUMBER
        findViewById<TextView>(R.id.tvLeft).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvRight).setOnClickListener {
            val price = etContent.text.toString().trim()
            dismiss()
            onPriceInputListener?.onPriceInput(price, requestCode)
        }
    }

    override fun onStart() {
        super.onStart()
        tvTitle.text = titleText
        etContent.setText(content)
        etContent.setSelection(etContent.text.length)
        etContent.requestFocus()
    }
}
