package com.telmeno.pspsyhelper.extension

import com.telmeno.pspsyhelper.core.ToastUtil

/**
 * Toast
 */
fun Any.showToast(message: String) {
    // Receiver is unused, so any object can show a toast.
    ToastUtil.showToast(message)
}

/**
 * Toast
 */
fun Any.showToast(msgResId: Int) {
    ToastUtil.showToast(msgResId)
}

/**
 * Toast, called as showToast(this, message) from any object
 */
@JvmName("showToastOf")
fun showToast(any: Any, message: String?) {
    ToastUtil.showToast(message)
}

@JvmName("showToastResOf")
fun showToast(any: Any, msgResId: Int) {
    ToastUtil.showToast(msgResId)
}
