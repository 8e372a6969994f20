package com.telmeno.pspsyhelper.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.home.PostAppointDetailResponse

/**
 * The details of one appointment, read only: the visitor (name, sex, age, marriage, phone), the
 * appointment (date, time, consulting mode, theme, purpose, consulting history) and the emergency
 * contact. Closes at a tap outside or the back key.
 */
class HomeItemDetailDialog(context: Context) : Dialog(context, R.style.MyDialog) {

    private var data: PostAppointDetailResponse.DataBean? = null

    fun show(data: PostAppointDetailResponse.DataBean) {
        this.data = data
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_home_item_detail)
        fitWidth(0.9f)
        setCanceledOnTouchOutside(true)
    }

    override fun onStart() {
        super.onStart()
        val bean = data ?: return
        val user = bean.userInfo?.firstOrNull()
        val appoint = bean.appointInfo?.firstOrNull()
        val emergent = bean.emergentInfo?.firstOrNull()

        text(R.id.nameText, user?.patientName)
        text(R.id.sexValueText, user?.patientSex)
        text(R.id.ageValueText, user?.patientAge?.let { if (it.isEmpty()) it else "${it}岁" })
        text(R.id.marriageValueText, user?.patientMarriageStateValue)
        text(R.id.perPhoneValue, appoint?.mobile)

        text(R.id.counselorDateValue, appoint?.schedulingDate)
        text(R.id.counselorTimeValue, appoint?.schedulingTime)
        text(R.id.counselorWayValue, consultingMode(appoint?.consultingType))
        text(R.id.counselorThemeValue, appoint?.issue)
        text(R.id.discriptionValue, appoint?.purpose)
        text(R.id.counselorHistoryValue, appoint?.conHistory)

        text(R.id.contactNameValue, emergent?.emergentPerson)
        text(R.id.contactRelationValue, emergent?.emergentPersonRelationship)
        text(R.id.contactPhoneValue, emergent?.emergentPersonMobile)
    }

    private fun text(id: Int, value: String?) {
        findViewById<TextView>(id).text = if (value.isNullOrEmpty()) "无" else value
    }

    /** The consulting mode codes of the scheduling screen (C01-C04). */
    private fun consultingMode(code: String?): String? = when (code) {
        "C01" -> "面询"
        "C02" -> "电话咨询"
        "C03" -> "在线咨询"
        "C04" -> "视频咨询"
        else -> code
    }
}
