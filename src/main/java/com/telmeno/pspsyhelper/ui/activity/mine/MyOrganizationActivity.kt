/*
 * Shows one organization's profile and its counselor list in a single scrolling list whose first
 * row is an inflated header view. The setup in afterCreate runs in order: setAdapter creates
 * headerView and the adapter, setListener wires clicks on that header, and loadData fills both
 * from one network response. The header's phone icon opens a cached confirmation dialog, and its
 * right button hands the number to the system dialer through callPhone.
 */
package com.telmeno.pspsyhelper.ui.activity.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.mine.PostOrganizationDetailResponseBean
import com.telmeno.pspsyhelper.api.manager.MineApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.glide_headPhoto
import com.telmeno.pspsyhelper.extension.glide_normal
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.util.Utils
import com.telmeno.pspsyhelper.widget.dialog.ReminderDialog
import kotlinx.android.synthetic.main.activity_my_organization.*

class MyOrganizationActivity : BaseActivity(){
    object APIs{
        /**
         * Starts this screen with no extras, because every piece of displayed data is fetched in
         * loadData.
         */
        fun actionStart(context: Context){
            val intent = Intent(context, MyOrganizationActivity::class.java)
            context.startActivity(intent)
        }
    }


    // Inflated once in setAdapter and added as the adapter's header, so it must exist before
    // setListener or initHeaderView touch it.
    private lateinit var headerView:View
    private lateinit var adapter :CommonAdapter<PostOrganizationDetailResponseBean.DataBean.CounselorBean>
    private var listData : MutableList<PostOrganizationDetailResponseBean.DataBean.CounselorBean> = mutableListOf()

    // Stays null until the first successful response; the phone click handler checks it, so taps
    // made before loading finishes do nothing.
    private var headerDataBean:PostOrganizationDetailResponseBean.DataBean.OrganizationBean? = null
    // Built lazily on the first phone tap and reused afterwards.
    private var phoneDialog: ReminderDialog? = null




    // The order matters: setListener reads headerView and loadData's callback uses adapter, and
    // both are lateinit values that setAdapter assigns.
    override fun afterCreate(savedInstanceState: Bundle?) {
        titleStyle()
        setAdapter()
        setListener()
        loadData()

    }

    /**
     * header view Listener
     */
    private fun setListener() {
        toolbar.setNavigationOnClickListener(View.OnClickListener { finish() })
        headerView
                .findViewById<TextView>(R.id.tv_unfold)
                .setOnClickListener(View.OnClickListener {
                    headerView
                            .findViewById<TextView>(R.id.tv_remark).apply {
                       // With maxLines at 3 the reported lineCount never exceeds 3, so a value
                       // above 3 means the text is already expanded. For a five-line remark, the
                       // first tap sees 3 and expands it to 100 lines, labelled 收起. The next tap
                       // sees 5 and collapses it back to 3 lines, labelled 展开.
                       if ( this.lineCount>3){

                          headerView
                                  .findViewById<TextView>(R.id.tv_unfold).apply {
                                      text = "展开"
                                  }
                          headerView
                                  .findViewById<TextView>(R.id.tv_remark).apply {
                                      maxLines = 3
                                  }
                      } else{
                          headerView
                                  .findViewById<TextView>(R.id.tv_unfold).apply {
                                      text = "收起"
                                  }
                          headerView
                                  .findViewById<TextView>(R.id.tv_remark).apply {
                                      maxLines = 100
                                  }
                      }
                    }


            })
        headerView.findViewById<ImageView>(R.id.iv_phone)
                .setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View) {
                        headerDataBean?.let {
                            // An empty number shows a toast instead of the dialog.
                            if (it.managePhone.isEmpty()){
                                showToast("暂无联系电话")
                            }else{
                                showPhoneDialog()
                            }
                        }

                    }

                })
    }

    private fun showPhoneDialog() {
        // The elvis operator skips the builder whenever a dialog already exists, so only the first
        // call builds one, and apply stores it in phoneDialog. Later calls show that same instance
        // with the text it was built with. The title falls back to deptName when manageName is
        // empty. The non-null assertions rely on the caller having checked headerDataBean.
        phoneDialog ?: ReminderDialog
                .Builder()
                .bottomNum(2)
                .title(if (headerDataBean!!.manageName.isEmpty()) headerDataBean!!.deptName else "联系人： ${headerDataBean!!.manageName}")
                .reminder("联系电话： ${headerDataBean!!.managePhone}")
                .right("联系")
                .build(this).apply {
                    phoneDialog = this
                    setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
                        override fun onRightClick() {
                            // Reached through the right button, which is labelled 联系.
                            callPhone(headerDataBean!!.managePhone)
                        }

                        override fun onCenterClick() {}
                        override fun onLeftClick() {}
                    })
                }
        phoneDialog?.show()
    }


    /**
     * 初始化Adapter
     */
    @SuppressLint("InflateParams")
    private fun setAdapter() {
        adapter = object : CommonAdapter<PostOrganizationDetailResponseBean.DataBean.CounselorBean>(R.layout.item_counselor_fragment, listData) {
            override fun mConvert(holder: BaseViewHolder, data: PostOrganizationDetailResponseBean.DataBean.CounselorBean, position: Int) {
                holder.setText(R.id.tv_name, data.realName)
                        .setText(R.id.tv_workLevel, data.workLevel)
                        .setText(R.id.tv_money, Utils.getPriceStr(data.priceStandard))
                        .setText(R.id.tv_profession, data.profession)
                        .setText(R.id.tv_num, "${data.consultNum}人咨询过")
                        .setText(R.id.tv_score, "评分${data.commentScore}")
                // Loads the avatar with the project's head-photo Glide extension, using this
                // activity as the context.
                holder.getView<ImageView>(R.id.iv_headPhoto).glide_headPhoto(this@MyOrganizationActivity,data.headPhotoURL)
            }
        }
        // Inflated with no parent because the adapter attaches it as a header; this is what the
        // InflateParams suppression on the method refers to.
        headerView = layoutInflater.inflate(R.layout.header_organization_details, null)
        adapter.addHeaderView(headerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun loadData() {
        // When offline, the method only shows a toast and does not retry, so the screen keeps its
        // empty list.
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }
        showLoadingDialog("正在获取机构咨询师信息~")
        MineApiManager.instance
                .postOrganizationDetail(object : CommonDisposableObserver<PostOrganizationDetailResponseBean>(){
                    override fun onNext(t: PostOrganizationDetailResponseBean) {
                        // Both callbacks dismiss the loading dialog opened just above, whether or
                        // not the request succeeded.
                        dismissLoadingDialog()
                        if (t.code == 0){
                            // Only the first organization in the first data entry is used, and
                            // first() throws if either list is empty. Any nonzero code shows the
                            // server's message instead.
                            headerDataBean = t.data.first().organization.first()
                            initHeaderView(headerDataBean!!)
                            // Replaces the field with a new list and passes it to setNewData, so
                            // the adapter's rows now come from this response.
                            listData = t.data.first().counselor.toMutableList()
                            adapter.setNewData(listData)
                        }else {
                            showToast(t.message)
                        }
                    }

                    override fun onError(e: Throwable){
                        dismissLoadingDialog()
                        showToast(R.string.post_error)
                    }
                },this)
    }

    private fun initHeaderView(organization: PostOrganizationDetailResponseBean.DataBean.OrganizationBean) {
        // The title and iv_photo belong to the activity layout, while every other view set below
        // is looked up inside headerView.
        collapsingToolbarLayout.title = organization.deptName
        iv_photo.glide_normal(this,organization.deptPicture)
        headerView.findViewById<TextView>(R.id.tv_counselor_num)
                .apply {
                    text = organization.counselorNum
                }
        headerView.findViewById<TextView>(R.id.tv_order_num)
                .apply {
                    text = organization.consultNum
                }
        headerView.findViewById<TextView>(R.id.tv_grade)
                .apply {
                    text = organization.commentScore
                }
        headerView.findViewById<TextView>(R.id.tv_remark)
                .apply {
                    text = organization.remark
                }
        headerView.findViewById<TextView>(R.id.tv_address)
                .apply {
                    text = organization.deptAddress
                }
    }


    override fun getLayoutId() = R.layout.activity_my_organization

    // ACTION_DIAL only opens the dialer with the number filled in, so the user still places the
    // call and no call permission is needed.
    fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }
}
