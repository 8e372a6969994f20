package com.telmeno.pspsyhelper.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.ActivityManager
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * Base of every screen: lays out getLayoutId(), then afterCreate(); keeps the activity stack and
 * the loading dialog.
 */
abstract class BaseActivity : RxAppCompatActivity() {

    private var loadingDialog: Dialog? = null

    protected abstract fun getLayoutId(): Int

    protected abstract fun afterCreate(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.instance.addActivity(this)
        setContentView(getLayoutId())
        afterCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Dismissed before destruction so the dialog's window does not outlive the activity.
        dismissLoadingDialog()
        ActivityManager.instance.removeActivity(this)
        super.onDestroy()
    }

    @JvmOverloads
    fun showLoadingDialog(msg: String? = null, cancelable: Boolean = true) {
        // Showing a dialog for a finishing activity can fail with a bad window token, so the call
        // is skipped.
        if (isFinishing) return
        // One dialog per screen, made on first use. Later calls only change its text and
        // cancelable flag.
        val dialog = loadingDialog ?: Dialog(this, R.style.LoadingDialog).also {
            it.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_loading, null))
            loadingDialog = it
        }
        val text = dialog.findViewById<TextView>(R.id.tv_text)
        // A null or empty message hides the text view.
        text.visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
        text.text = msg
        dialog.setCancelable(cancelable)
        dialog.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
    }

    /**
     * Dims the window behind a popup: 1f is normal, lower is darker.
     */
    fun setWindowDark(alpha: Float) {
        val params = window.attributes
        params.alpha = alpha
        window.attributes = params
    }

    /**
     * Light status bar with dark icons for screens with a white title bar.
     */
    fun titleStyle() {
        // This replaces every other system UI flag. Dark status icons take effect only on API 23
        // and up.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
