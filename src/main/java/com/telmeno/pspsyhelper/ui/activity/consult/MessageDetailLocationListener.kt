/*
 * Handles the two buttons of a permission dialog for location messages. The left button dismisses
 * the dialog and shows a no-permission toast. The right button dismisses it and requests storage,
 * fine-location and phone-state permissions together through the activity's rxPermissions. When
 * they are granted, it opens MapLocationActivity in send mode, or for any other action in route
 * mode for the location message at position in activity.listData. When they are refused, it either
 * shows a toast or offers to open the settings.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.Manifest
import cn.jpush.im.android.api.content.LocationContent
import com.amap.api.maps.model.LatLng
import com.telmeno.pspsyhelper.entity.MessageDetailBean
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.widget.dialog.MyPermissionDialog
import com.telmeno.pspsyhelper.widget.dialog.MyPermissionDialog.MyAlertDailogClickListener

class MessageDetailLocationListener(private val activity: MessageDetailActivity, private val dialog: MyPermissionDialog, private val action: String, private val position: Int) : MyAlertDailogClickListener {
    override fun onLeftOnclicck() {
        dialog?.dismiss()
        showToast("暂无权限~")
    }

    override fun onRightOnclick() {
        dialog.dismiss()
        activity?.rxPermissions?.requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE)
                ?.subscribe { permission ->
                    if (permission.granted) {
                        //用户已经同意该权限
                        if (action == "send") {
                            MapLocationActivity.APIs.actionStart(activity, "send", null, "")
                        } else {
                            // Precondition: the item at position is a MessageDetailBean whose
                            // content is a LocationContent, otherwise the casts throw.
                            val msg = (activity?.listData?.get(position) as MessageDetailBean).message
                            // 该条msg是LOCATION类型
                            val locationContent = msg?.content as LocationContent
                            // Latitude and longitude are converted to Double for LatLng, and the
                            // place name comes from the message's "name" string extra.
                            MapLocationActivity.APIs.actionStart(activity, "route", LatLng(locationContent.latitude.toDouble(), locationContent.longitude.toDouble()), locationContent.getStringExtra("name"))
                        }
                    } else {
                        // requestEachCombined emits one combined result, so granted means every
                        // requested permission was granted.
                        if (permission.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，但未选中『不再询问』
                            showToast("您已拒绝授予权限")
                        } else {
                            activity?.showGotoSettingDialog("发送定位需要写入存储权限，获取定位权限与获取手机状态权限，检测到您尚未开启所需要的权限，是否立即前往设置中心开启权限？")
                        }
                    }
                }
    }
}
