/*
 * The caller passes a local path, a display name and a message id through actionStart. afterCreate
 * first checks that the path names an existing regular file, and otherwise leaves at once. If the
 * file is there, it fills in the title, name and size views and wires the open button. Tapping the
 * button builds a FileProvider content URI and sends it, with a MIME type guessed from the name,
 * to a system chooser.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.FileProvider
import android.support.v7.widget.Toolbar
import android.text.format.Formatter
import android.webkit.MimeTypeMap
import android.widget.TextView
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import java.io.File

/**
 * A file of the chat records: its name and size, opened in another app. A file no longer on the
 * device (cleared, or received on another phone) has expired.
 */
class OpenFileActivity : BaseActivity() {

    companion object {
        private const val LOCAL_PATH = "localPath"
        private const val FILE_NAME = "fileName"
        private const val MESSAGE_ID = "messageId"

        fun actionStart(context: Context, localPath: String, fileName: String, messageId: String) {
            val intent = Intent(context, OpenFileActivity::class.java)
            intent.putExtra(LOCAL_PATH, localPath)
            intent.putExtra(FILE_NAME, fileName)
            intent.putExtra(MESSAGE_ID, messageId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_open_file

    override fun afterCreate(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // A missing path extra becomes File(""), which is not a file, so it takes the same expired
        // branch as a deleted file.
        val file = File(intent.getStringExtra(LOCAL_PATH) ?: "")
        // The passed name wins; the on-disk name is used only when that extra is absent.
        val fileName = intent.getStringExtra(FILE_NAME) ?: file.name
        if (!file.isFile) {
            showToast("文件已过期")
            finish()
            return
        }
        findViewById<TextView>(R.id.titleText).text = fileName
        findViewById<TextView>(R.id.tv_file_name).text = fileName
        findViewById<TextView>(R.id.tv_file_size).text = Formatter.formatFileSize(this, file.length())
        findViewById<TextView>(R.id.btn_open).setOnClickListener {
            // The lookup uses the last dot, lowercased: "Report.PDF" gives "pdf". A name with no
            // dot gives "", which matches no type.
            val extension = fileName.substringAfterLast('.', "").toLowerCase()
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
            // The authority must match a provider declared as the package name plus ".provider".
            // getUriForFile throws if the file lies outside that provider's configured paths.
            val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
            // The read grant lets the chosen app open the content URI without storage permission
            // of its own.
            val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                startActivity(Intent.createChooser(view, "打开文件"))
            } catch (e: ActivityNotFoundException) {
                showToast("没有可以打开此文件的应用")
            }
        }
    }
}
