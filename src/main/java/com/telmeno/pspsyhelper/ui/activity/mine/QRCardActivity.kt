/*
 * Shows the counselor's business card from values stored in shared preferences, together with a QR
 * code that encodes a profile address ending in the stored user ID. The card is shared as an
 * image. The card and QR code are filled only after the storage permissions are granted, while the
 * toolbar and share listeners are set either way. The QR code is built inside a Glide listener:
 * with the loaded head-photo bitmap when one arrives, and without it when loading fails or yields
 * null. Sharing renders the card view to a bitmap and writes it as a JPEG to a fixed file on
 * external storage. It then asks the media scanner to index that file and offers it through an
 * ACTION_SEND chooser.
 */
package com.telmeno.pspsyhelper.ui.activity.mine

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.support.v4.content.FileProvider
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.zxing.encoding.EncodingHandler
import com.telmeno.pspsyhelper.GlideApp
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.extension.glide_headPhoto
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_qr_card.*
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class QRCardActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_qr_card
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // initView runs only when both permissions are granted; tv_share is made visible only
        // there.
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        initView()
                    } else {
                        showToast(this@QRCardActivity, "已拒绝授予权限")
                    }
                }
        setListener()
    }

    private fun initView() {
        tv_share.visibility = View.VISIBLE
        // Missing preferences fall back to empty text, "10.0" for the score and "0" for the
        // counts.
        iv_head_photo.glide_headPhoto(this, SharedPreferUtil.getSharedValue("HeadPhotoUrl", ""))
        tv_name.text = SharedPreferUtil.getSharedValue("RealName", "")
        tv_comment_score.text = SharedPreferUtil.getSharedValue("CommonScore", "10.0")
        tv_consult_num.text = SharedPreferUtil.getSharedValue("ConsultNum", "0")
        tv_years_of_working.text = SharedPreferUtil.getSharedValue("YearsOfWorking", "0")
        // The stored UserID is appended, or "-1" if none is stored.
        val qrContent = "https://www.counselor-host.example:9224/OrderMng/html/counselor.html?userid=" + SharedPreferUtil.getSharedValue("UserID", "-1")
        GlideApp.with(this)
                .asBitmap()
                .load(SharedPreferUtil.getSharedValue("HeadPhotoUrl", ""))
                .listener(object : RequestListener<Bitmap?> {
                    // Failure still produces a 500-pixel QR code without the photo; returning true
                    // marks the event handled, so the target below is not notified.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>?, isFirstResource: Boolean): Boolean {
                        iv_qr_code.setImageBitmap(EncodingHandler.createQRCode(qrContent, 500))
                        return true
                    }

                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        if (resource == null) {
                            iv_qr_code.setImageBitmap(EncodingHandler.createQRCode(qrContent, 500))
                        } else {
                            // Passes the loaded photo into the 500 by 500 QR code.
                            iv_qr_code.setImageBitmap(EncodingHandler.createQRCode(qrContent, 500, 500, resource))
                        }
                        // Returning true consumes the bitmap here, which is why the target's
                        // callback below does nothing.
                        return true
                    }
                }).into(object : SimpleTarget<Bitmap>(100, 100) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                    }
                })
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        tv_share.setOnClickListener { shareBusinessCard() }
    }

    private fun shareBusinessCard() {
        // Re-measures and lays out the card at its current width, height and position so that
        // buildDrawingCache renders it at exactly that size.
        cv_business_card.measure(View.MeasureSpec.makeMeasureSpec(cv_business_card.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(cv_business_card.height, View.MeasureSpec.EXACTLY))
        cv_business_card.layout(cv_business_card.left, cv_business_card.top, cv_business_card.left + cv_business_card.measuredWidth, cv_business_card.top + cv_business_card.measuredHeight)
        cv_business_card.buildDrawingCache()
        val bitmap = cv_business_card.drawingCache
        if (saveImageToGallery(this, bitmap)) {
            // Same path that saveImageToGallery writes to; the two must stay in sync.
            val file = File(Environment.getExternalStorageDirectory(), "mybusinesscard.jpg")
            // From API 24, file URIs passed to other apps throw FileUriExposedException, so a
            // FileProvider content URI is used; the authority must match the provider declared in
            // the manifest.
            val contentUri: Uri = if (Build.VERSION.SDK_INT >= 24) {
                FileProvider.getUriForFile(applicationContext, "com.telmeno.pspsyhelper.provider", file)
            } else {
                Uri.fromFile(file)
            }
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/png"
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            startActivity(Intent.createChooser(intent, "分享名片"))
        } else {
            showToast(this, "名片保存失败")
        }
    }

    /**
     * Plain launch with no extras and no result expected.
     */
    object APIs {
        fun actionStart(context: Context) {
            val intent = Intent(context, QRCardActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 将图片保存至媒体库(相册)
     *
     * @param context 应用上下文
     * @param bmp     要保存的图片
     */
    @Suppress("DEPRECATION")
    private fun saveImageToGallery(context: Context, bmp: Bitmap): Boolean {
        // Holds compress's return value; any IOException while opening, writing or closing the
        // file turns the result into false.
        var isSuccessful: Boolean
        // Always the same file, so each save overwrites the previous card image.
        val appDir = File(Environment.getExternalStorageDirectory(), "mybusinesscard.jpg")
        try {
            val fos = FileOutputStream(appDir)
            // JPEG at quality 60.
            isSuccessful = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos)
            fos.flush()
            fos.close()
            val contentUri: Uri = if (Build.VERSION.SDK_INT >= 24) {
                FileProvider.getUriForFile(applicationContext, "com.telmeno.pspsyhelper.provider", appDir)
            } else {
                Uri.fromFile(appDir)
            }
            // Broadcasts a media-scanner request for the file so it shows up in the gallery; this
            // is sent even when compress returned false, as long as no exception occurred.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri)
            context.sendBroadcast(intent)
        } catch (e: IOException) {
            e.printStackTrace()
            isSuccessful = false
        }
        return isSuccessful
    }
}
