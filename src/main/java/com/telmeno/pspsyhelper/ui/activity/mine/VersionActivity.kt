/*
 * Shows the installed version, asks the server whether a newer one exists, and downloads the
 * update package through the system DownloadManager. On creation it builds the dialogs, wires the
 * listeners and runs a check at once; the check button runs it again unless the progress bar shows
 * a download. A non-empty server answer stores the first entry's URL in downloadUrl and opens the
 * update dialog, whose right button asks for storage permission before download starts. download
 * enqueues the request and registers a DownloadFinishReceiver, which onDestroy unregisters.
 */
package com.telmeno.pspsyhelper.ui.activity.mine

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View

import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.mine.PostCheckNewVersionResponse
import com.telmeno.pspsyhelper.api.manager.MineApiManager
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.receiver.DownloadFinishReceiver
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.util.FileUtils
import com.telmeno.pspsyhelper.util.Utils
import com.telmeno.pspsyhelper.widget.dialog.ReminderDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.activity_version.*

import java.io.File

class VersionActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_version
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        rxPermissions = RxPermissions(this)
        initView()
        initDialog()
        setListener()
        postCheck()
    }

    /**
     * Hiding the progress on pause also re-enables the check button, since that button only looks
     * at the progress bar's visibility.
     */
    override fun onPause() {
        super.onPause()
        showDownloading(false)
    }

    private var currentVersion = ""
    private var downloadUrl = ""
    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Sent to the server as it stands: a version name of 2.3 gives V2.3, and an empty one
        // falls back to V1.0.0.
        currentVersion = if (Utils.getVersionName(this).isEmpty()) "V1.0.0" else ("V" + Utils.getVersionName(this))
        tv_current_version.text = "当前版本号：" + currentVersion
    }
    private lateinit var updateDialig: ReminderDialog
    private lateinit var rationaleDialog: ReminderDialog
    private fun initDialog() {
        // The update dialog has two bottom buttons, and its reminder text is filled in from each
        // check result in postCheck.
        updateDialig = ReminderDialog.Builder().title("发现新版本").bottomNum(2).right("更新").build(this)
        rationaleDialog = ReminderDialog.Builder().title("权限提示").reminder("下载安装包需要您授予下载权限。").bottomNum(2).right("授权").build(this)
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener {
            this@VersionActivity.finish()
        }
        tv_check_new.setOnClickListener {
            if (progressBar.visibility == View.VISIBLE)
                showToast(this, "正在下载")
            else
                postCheck()
        }
        updateDialig.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
            override fun onLeftClick() {
                showToast(this, "取消更新")
            }

            override fun onRightClick() {
                // The download starts only if WRITE_EXTERNAL_STORAGE is granted, since the package
                // is written to external storage.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {
                    if(it)
                         download()
                    else showToast(this, "您已拒绝授予权限，下载失败！")
                }
            }
            override fun onCenterClick() {
            }

        })
    }
    private lateinit var rxPermissions: RxPermissions
    private fun postCheck() {
        // Without a network the check stops before any loading dialog is shown, so there is
        // nothing to dismiss.
        if (!NetUtil.isNetworkConnected()) {
            showToast(this@VersionActivity, getString(R.string.network_error))
            return
        }
        showLoadingDialog("检查更新中...")
        (MineApiManager.instance).postCheckNewVersion(currentVersion, object : CommonDisposableObserver<PostCheckNewVersionResponse>() {
            override fun onNext(response: PostCheckNewVersionResponse) {
                dismissLoadingDialog()
                // Code 0 means success. An empty data list means no newer version; otherwise only
                // the first entry is used, and a fixed default note replaces an empty remark.
                if (response.Code == 0) {
                    if (response.data.isEmpty()) {
                        showToast(this, "当前已是最新版本")
                    } else {
                        downloadUrl = response.data[0].versionURLUpdated
                        updateDialig.setReminder(if (response.data[0].remark.isEmpty()) "1.修复已知BUG。" else response.data[0].remark).show()
                    }
                } else {
                    showToast(this, response.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(this, getString(R.string.post_error))
            }
        }, this)
    }

    /**
     * Needs a network and a non-empty downloadUrl, which only a successful postCheck sets; if
     * either is missing, a toast is shown and nothing else changes.
     */
    internal fun download() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(this@VersionActivity, getString(R.string.network_error))
            return
        }
        if (downloadUrl.isEmpty()) {
            showToast(this@VersionActivity, "下载地址错误")
            return
        }

        showDownloading(true)
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
        request.setMimeType("application/vnd.android.package-archive")
        // 下载中及下载完成后都在通知栏显示
        request.setNotificationVisibility(0x00000001)
        // 设置标题
        request.setTitle(this@VersionActivity.getResources().getString(R.string.app_name))
        // Every download goes to the same fixed file at the root of external storage, and any file
        // an earlier run left there is removed first.
        val fileName = Environment.getExternalStorageDirectory().absolutePath + "/mydoctor.apk"
        // 删除存在的文件
        if (FileUtils.fileIsExists(fileName)) {
            FileUtils.deleteFile(fileName)
        }
        request.setDestinationUri(Uri.fromFile(File(fileName)))
        // 下载  唯一 的  大管家 进行下载
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // 下载 返回 每次下载 任务的 标识
        downloadManager.enqueue(request)

        // Listens for both notification clicks and completed downloads.
        val intentFilter = IntentFilter()
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Drops the receiver of an earlier download before registering a new one, so repeated
        // downloads keep at most one registered.
        receiver?.let { unregisterReceiver(it) }
        receiver = object : DownloadFinishReceiver() {
            override fun canceledDownloaded() {
                showDownloading(false)
            }

        }
        registerReceiver(receiver!!, intentFilter)
    }

    /**
     * Null until the first download; kept so that onDestroy and later downloads can unregister it.
     */
    var receiver: DownloadFinishReceiver? = null
    override fun onDestroy() {
        super.onDestroy()
        receiver?.let { unregisterReceiver(it) }
    }

    /**
     * The progress bar and its text always switch together.
     */
    private fun showDownloading(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        tv_loading.visibility = if (show) View.VISIBLE else View.GONE
    }

    object APIs {
        /**
         * Entry point for other screens; it needs no extras.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, VersionActivity::class.java))
        }
    }
}
