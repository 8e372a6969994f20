package com.telmeno.pspsyhelper.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telmeno.pspsyhelper.R

/**
 * Explains, before the system asks, which permissions a feature needs and why: an introductory
 * text, then up to three items (icon, permission name, what it is used for). The left button
 * declines (onLeftOnclicck), the right one goes on to the request (onRightOnclick); the listener
 * closes the dialog itself. The back key and outside taps do not close it, so the user always
 * answers through a button.
 *
 * Built with [Builder]: `MyPermissionDialog.Builder().setDialogContent(..).setDialogItemNumber(2)
 * .setDialogItemOne(..).setDialogItemTwo(..).builder(context)`.
 */
class MyPermissionDialog private constructor(context: Context, private val builder: Builder) :
    Dialog(context, R.style.MyDialog) {

    interface MyAlertDailogClickListener {
        fun onLeftOnclicck()
        fun onRightOnclick()
    }

    private var clickListener: MyAlertDailogClickListener? = null

    fun setMyalertDialogClickListener(listener: MyAlertDailogClickListener) {
        clickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_mypremissiondialog)
        setCancelable(false)
        fitWidth()

        findViewById<TextView>(R.id.tv_content).text = builder.content
        val groups = intArrayOf(R.id.contentgroup, R.id.contentgroup2, R.id.contentgroup3)
        val icons = intArrayOf(R.id.iv1, R.id.iv2, R.id.iv3)
        val titles = intArrayOf(R.id.tv1, R.id.tv2, R.id.tv3)
        val details = intArrayOf(R.id.tv_detail1, R.id.tv_detail2, R.id.tv_detail3)
        for (i in groups.indices) {
            val item = builder.items[i]
            val shown = i < builder.itemNumber && item != null
            findViewById<View>(groups[i]).visibility = if (shown) View.VISIBLE else View.GONE
            if (item != null && shown) {
                findViewById<ImageView>(icons[i]).setImageResource(item.iconRes)
                findViewById<TextView>(titles[i]).text = item.title
                findViewById<TextView>(details[i]).text = item.desc
            }
        }

        // Without a listener a button only closes the dialog.
        findViewById<View>(R.id.left).setOnClickListener {
            clickListener?.onLeftOnclicck() ?: dismiss()
        }
        val agree = View.OnClickListener { clickListener?.onRightOnclick() ?: dismiss() }
        findViewById<View>(R.id.right).setOnClickListener(agree)
        findViewById<View>(R.id.button).setOnClickListener(agree)
    }

    internal class Item(val iconRes: Int, val title: String, val desc: String)

    class Builder {
        internal var content: String = ""
        internal var itemNumber = 0
        internal val items = arrayOfNulls<Item>(3)

        fun setDialogContent(text: String): Builder {
            content = text
            return this
        }

        /** How many of the items are shown (1 to 3). */
        fun setDialogItemNumber(number: Int): Builder {
            itemNumber = number
            return this
        }

        fun setDialogItemOne(iconRes: Int, title: String, desc: String): Builder {
            items[0] = Item(iconRes, title, desc)
            return this
        }

        fun setDialogItemTwo(iconRes: Int, title: String, desc: String): Builder {
            items[1] = Item(iconRes, title, desc)
            return this
        }

        fun setDialogItemThree(iconRes: Int, title: String, desc: String): Builder {
            items[2] = Item(iconRes, title, desc)
            return this
        }

        fun builder(context: Context): MyPermissionDialog = MyPermissionDialog(context, this)
    }
}
