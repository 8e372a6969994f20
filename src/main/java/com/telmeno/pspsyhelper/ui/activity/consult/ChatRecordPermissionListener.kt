package com.telmeno.pspsyhelper.ui.activity.consult

import android.Manifest
import android.annotation.SuppressLint
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.widget.dialog.MyPermissionDialog

/**
 * Dialog shown before asking for storage so chat records can be opened; the left button declines,
 * the right one asks the system.
 */
internal class ChatRecordPermissionListener(val activity: MessageDetailActivity, private val myPermissionDialog: MyPermissionDialog) : MyPermissionDialog.MyAlertDailogClickListener {

    override fun onLeftOnclicck() {
        myPermissionDialog.dismiss()
        // Declining only closes the dialog; no system request is made.
        this@ChatRecordPermissionListener.showToast("暂无权限~")
    }

    @SuppressLint("CheckResult")
    override fun onRightOnclick() {
        myPermissionDialog.dismiss()

        // requestEachCombined emits one combined result for both permissions, so the record screen
        // opens only when both are granted.
        activity.rxPermissions
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    if (permission.granted) {
                        // `permission.name` is granted !
                        ChatRecordDetailActivity.APIs.actionStart(activity, activity.messageListBean)

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        this@ChatRecordPermissionListener.showToast("您已拒绝授予权限")

                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings

                        activity.showGotoSettingDialog("查看聊天记录需要存储权限，检测到您尚未开启所需要的权限，是否立即前往设置中心开启权限？")
                    }
                }
    }
}
