/*
 * Shows the counselor's service settings as a fixed six-row list and submits the editable ones.
 * Rows are built once from stored values, and their positions act as identifiers everywhere. The
 * click handler, the shared input dialog's request codes, onActivityResult and postSubmit all
 * reach rows by index. Row 3 is edited on a separate screen whose result comes back through
 * onActivityResult. Rows 4 and 5 are edited in the input dialog and written back by the request
 * code. postSubmit sends only the non-empty values of rows 3 to 5, then decrypts and stores the
 * returned user data.
 */
package com.telmeno.pspsyhelper.ui.activity.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.InputType
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.mine.SetUserInfoRequestBean
import com.telmeno.pspsyhelper.api.bean.user.PostLoginForBCDoctorResponseBean
import com.telmeno.pspsyhelper.api.manager.MineApiManager
import com.telmeno.pspsyhelper.core.AESCrypt
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.entity.ServiceSettingBean
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.util.LoginUtil
import com.telmeno.pspsyhelper.widget.dialog.InputDialog
import com.telmeno.pspsyhelper.widget.dialog.MessageDialog

import kotlinx.android.synthetic.main.activity_service_setting.*

class ServiceSettingActivity : BaseActivity() {

    // Distinguishes the profession picker's result in onActivityResult from any other result this
    // activity receives.
    private val REQUEST_CODE_PROFESSION = 0x101

    private lateinit var adapter : CommonAdapter<ServiceSettingBean>

    // A single dialog instance serves rows 4 and 5; the request code set before each show tells
    // onInput which row to update.
    private lateinit var dialogIntput : InputDialog

    // Row order is fixed: 0 price, 1 title, 2 years, 3 profession, 4 mobile, 5 address. Inserting
    // or reordering rows would break every index-based lookup below.
    private val listData = mutableListOf<ServiceSettingBean>()

    override fun getLayoutId() = R.layout.activity_service_setting

    override fun afterCreate(savedInstanceState: Bundle?) {

        initDialog()
        setAdapter()
        setListener()
    }

    private fun initDialog() {

        dialogIntput = InputDialog(this)
    }

    private fun setAdapter() {

        // The third argument controls whether the arrow icon is shown. Rows 1 and 2 pass false and
        // also have no click branch, so they are read-only.
        listData.add(ServiceSettingBean("价格设置","",true))
        listData.add(ServiceSettingBean("认证称号",SharedPreferUtil.getSharedValue("PsyVocaQualification",""),false))
        listData.add(ServiceSettingBean("从业年限",SharedPreferUtil.getSharedValue("YearsOfWorking",""),false))
        listData.add(ServiceSettingBean("擅长领域",SharedPreferUtil.getSharedValue("Profession",""),true))
        listData.add(ServiceSettingBean("联系方式",SharedPreferUtil.getSharedValue("Mobile",""),true))
        listData.add(ServiceSettingBean("咨询地址",SharedPreferUtil.getSharedValue("ResidenceAddress",""),true))

        adapter = object : CommonAdapter<ServiceSettingBean>(R.layout.item_service_setting,listData){
            override fun mConvert(helper: BaseViewHolder, item : ServiceSettingBean, position: Int) {

                helper.setText(R.id.tv_item, item.item)
                        .setText(R.id.tv_remark, item.remark)
                        .setVisible(R.id.iv_go, item.enabled)

                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,resources.getDimensionPixelSize(R.dimen.PX_100))

                // Rows 0, 1 and 4 get the larger top gap, so the list reads as three groups: row
                // 0, rows 1–3 and rows 4–5. The other rows are separated only by a divider-height
                // margin.
                when(position){
                    0,1 -> layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.PX_20)
                    4 -> layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.PX_20)
                    else -> layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.divider_line)
                }

                val clTop = helper.getView<ConstraintLayout>(R.id.constraintLayout)
                clTop.layoutParams = layoutParams
            }
        }

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    private fun setListener(){

        toolbar.setNavigationOnClickListener { finish() }

        tv_submit.setOnClickListener {

            postSubmit()
        }

        // Positions 1 and 2 fall into the empty else branch, so tapping them does nothing.
        adapter.setOnItemClickListener { _, _, i ->

            when(i){
                0 -> ConsultPriceActivity.APIs.actionStart(this)
                3 -> ProfessionActivity.APIs.actionStart(this,listData[i].remark,REQUEST_CODE_PROFESSION)
                // The request code is set equal to the row index, so onInput can write straight
                // into listData[4].
                4 -> dialogIntput.setTitle(listData[4].item).setContent(listData[4].remark).setInputType(InputType.TYPE_CLASS_PHONE).setRequestCode(4).show()
                5 -> dialogIntput.setTitle(listData[5].item).setContent(listData[5].remark).setInputType(InputType.TYPE_CLASS_TEXT).setRequestCode(5).show()
                else -> { }
            }
        }

        dialogIntput.setOnInputListener(object : InputDialog.OnInputListener {

            override fun onInput(content: String, requestCode: Int) {

                // Relies on requestCode being a valid row index; only 4 and 5 are ever set above.
                listData[requestCode].remark = content
                adapter.notifyItemChanged(requestCode)
            }
        })
    }

    private fun postSubmit(){

        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }

        showLoadingDialog("正在提交服务设置。。。")

        val userId = SharedPreferUtil.getSharedValue("UserID","-1")

        val requestBean = SetUserInfoRequestBean(userId)

        // Blank remarks are skipped and the field stays unset on the request. A row left empty,
        // for example mobile "", is not sent rather than sent as an empty value.
        val profession = listData[3].remark
        if (profession.isNotEmpty())
            requestBean.profession = profession

        val mobile = listData[4].remark
        if (mobile.isNotEmpty())
            requestBean.mobile = mobile

        val residenceAddress = listData[5].remark
        if (residenceAddress.isNotEmpty())
            requestBean.residenceAddress = residenceAddress

        MineApiManager.instance.setUserInfoForCounselor(requestBean,object : CommonDisposableObserver<PostLoginForBCDoctorResponseBean>() {

            override fun onNext(t: PostLoginForBCDoctorResponseBean) {
                dismissLoadingDialog()
                if (t.Code == 0) {
                    MessageDialog(this@ServiceSettingActivity).show("提交成功")

                    // On success the payload arrives encrypted. It is decrypted to a JSON array
                    // and parsed into a list of user records before saving.
                    val response = AESCrypt.decrypt(t.data.toString())
                    val listData : List<PostLoginForBCDoctorResponseBean.DataBean> = Gson().fromJson(response,object : TypeToken<List<PostLoginForBCDoctorResponseBean.DataBean>>(){}.type)

                    Log.e("登录返回信息：",listData.size.toString())

                    // Only the first record of the decoded list is persisted, with false as the
                    // second argument to saveData.
                    LoginUtil.saveData(listData.first(),false)
                }else{
                    showToast(t.Message)
                }
            }

            override fun onError(t: Throwable) {
                dismissLoadingDialog()
                showToast(R.string.post_error)
            }

        }, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers, missing data and other request codes are ignored, leaving row 3
        // unchanged.
        if (null != data && resultCode == Activity.RESULT_OK && REQUEST_CODE_PROFESSION == requestCode){

            listData[3].remark = data.getStringExtra("data")
            adapter.notifyItemChanged(3)
        }
    }

    object APIs{

        fun actionStart(context: Context){

            context.startActivity(Intent(context,ServiceSettingActivity::class.java))
        }
    }
}
