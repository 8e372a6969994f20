package com.telmeno.pspsyhelper.widget.dialog

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.GlideUtils
import com.telmeno.pspsyhelper.extension.showToast
import java.io.File
import java.io.FileOutputStream

/**
 * The morning paper (心理早报) of a day: its picture and its analysis text, with a share button.
 * Sharing makes a picture of the card (picture and text), saves it to the app's picture folder
 * and offers it to the apps that take pictures. Saving needs storage access: while it is not granted, the button only asks the
 * PermissionListener to get it, and the user shares again afterwards. The values set are applied
 * each time the dialog is shown.
 */
class MorningDialog(context: Context) : Dialog(context, R.style.MyDialog) {

    interface PermissionListener {
        fun getPermission()
    }

    private var picture: String = ""
    private var analysis: String = ""
    private var dailyID: String = ""
    private var permissionListener: PermissionListener? = null

    private lateinit var llContent: LinearLayout
    private lateinit var ivDailyTip: ImageView
    private lateinit var tvDailyTip: TextView

    /** The address of the day's picture. */
    fun setPicture(url: String?) {
        picture = url ?: ""
    }

    fun setAnalysis(text: String?) {
        analysis = text ?: ""
    }

    /** The paper's id; it names the saved picture. */
    fun setDailyID(id: String?) {
        dailyID = id ?: ""
    }

    fun setOnPermissionListener(listener: PermissionListener) {
        permissionListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_daily_tip)
        fitWidth()
        setCanceledOnTouchOutside(true)
        llContent = findViewById(R.id.llContent)
        ivDailyTip = findViewById(R.id.ivDailyTip)
        tvDailyTip = findViewById(R.id.tvDailyTip)
        findViewById<View>(R.id.ivShare).setOnClickListener { share() }
    }

    override fun onStart() {
        super.onStart()
        GlideUtils.normal(context, picture, ivDailyTip)
        tvDailyTip.text = analysis
    }

    private fun share() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
            permissionListener?.getPermission()
            return
        }
        val card = snapshot(llContent)
        val uri = save(card)
        card.recycle()
        showToast("图片已保存")
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, "分享到"))
    }

    /** The card as drawn on screen, on white. */
    private fun snapshot(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /** Saves the picture in the app's picture folder and returns its address for other apps. */
    private fun save(bitmap: Bitmap): Uri {
        val name = "daily_" + (if (dailyID.isEmpty()) System.currentTimeMillis().toString() else dailyID)
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "$name.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return FileProvider.getUriForFile(context, "com.telmeno.pspsyhelper.provider", file)
    }
}
