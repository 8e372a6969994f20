/*
 * Shows one row per counselling mode with its hourly price and lets the user edit and save those
 * prices. loadData fetches the modes through MineApiManager.getConsultPrice, and the adapter binds
 * them from listData. Tapping a row opens ConsultPriceDialog, whose callback writes the new price
 * back into listData. Saving posts every row at once through setConsultPrice. Prices are kept as
 * whole-fen strings and converted to yuan only for display and input. listData is the single list
 * shared by the adapter, both callbacks and the save request.
 */
package com.telmeno.pspsyhelper.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.mine.GetConsultPriceBean
import com.telmeno.pspsyhelper.api.bean.mine.SetConsultPriceRequestBean
import com.telmeno.pspsyhelper.api.manager.MineApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.DividerItemDecoration
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.widget.dialog.ConsultPriceDialog
import com.telmeno.pspsyhelper.widget.dialog.MessageDialog
import kotlinx.android.synthetic.main.activity_consult_price.*

class ConsultPriceActivity : BaseActivity() {

    // Plain launcher that starts the screen without passing any extras.
    object APIs {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, ConsultPriceActivity::class.java))
        }
    }

    private lateinit var adapter: CommonAdapter<GetConsultPriceBean.DataBean.ModeBean>
    private lateinit var dialogConsultPrice: ConsultPriceDialog
    // Row positions from the adapter index directly into this list, so it must stay the same
    // instance the adapter displays.
    private var listData: MutableList<GetConsultPriceBean.DataBean.ModeBean> = ArrayList()

    // The dialog and the adapter must exist before setListener() attaches listeners to them.
    override fun afterCreate(savedInstanceState: Bundle?) {
        initDialog()
        setAdapter()
        setListener()
        loadData()
    }


    override fun getLayoutId() = R.layout.activity_consult_price

    private fun initDialog() {
        dialogConsultPrice = ConsultPriceDialog(this)
    }

    private fun setAdapter() {
        adapter = object :
            CommonAdapter<GetConsultPriceBean.DataBean.ModeBean>(R.layout.item_service_setting, listData) {
            // An empty price shows the placeholder label. Otherwise the fen value is shown in
            // yuan, e.g. "25000" becomes "250 元/小时".
            override fun mConvert(holder: BaseViewHolder, data: GetConsultPriceBean.DataBean.ModeBean, position: Int) {
                holder.setText(R.id.tv_item, getCounselingModeValue(data.counselingMode))
                    .setText(
                        R.id.tv_price,
                        if (data.counselingPrice.isEmpty()) "未设置" else fenToYuan(data.counselingPrice) + " 元/小时"
                    )
                    .setVisible(R.id.iv_go, true)
            }
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(this, 0))
        recyclerView.adapter = adapter
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        tv_save.setOnClickListener {
            postSetConsultProce()
        }
        // The position i is used as an index into listData and is later passed to the dialog as
        // its request code.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, i ->
            val bean = listData[i]
            // Rows with mode "C06" cannot be edited and only show a toast.
            if (bean.counselingMode != "C06") {
                dialogConsultPrice
                    .setTitle(getCounselingModeValue(bean.counselingMode))
                    .setContent(fenToYuan(listData[i].counselingPrice))
                    .setRequestCode(i)
                    .show()
            } else {
                this@ConsultPriceActivity.showToast("不可修改")
            }
        }
        dialogConsultPrice.setOnPriceInputListener(object : ConsultPriceDialog.OnPriceInputListener {
            // The request code r brings back the row index. The typed yuan text is stored as fen,
            // e.g. "300" becomes "30000". Non-integer text stores "", which then shows as unset.
            override fun onPriceInput(p: String, r: Int) {
                listData[r].counselingPrice = yuanToFen(p)
                adapter.notifyItemChanged(r)
            }
        })
    }

    private fun loadData() {
        // When offline, only a toast appears and the list stays empty.
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }
        showLoadingDialog()
        MineApiManager.instance
            .getConsultPrice(object : CommonDisposableObserver<GetConsultPriceBean>() {
                override fun onNext(t: GetConsultPriceBean) {
                    dismissLoadingDialog()
                    // A code of 0 means success. Any other code shows the server's message and
                    // keeps the current rows.
                    if (t.code == 0) {
                        // The same new list is assigned to listData and handed to the adapter, so
                        // indexes stay in step.
                        listData = t.data.modeList.toMutableList()
                        adapter.setNewData(listData)
                    } else {
                        showToast(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    showToast(R.string.post_error)
                }
            }, this)
    }

    // Sends every row as it is in listData, whether edited or not, including "C06" rows.
    private fun postSetConsultProce() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }
        showLoadingDialog("正在保存咨询价格。。。")
        val list = arrayListOf<SetConsultPriceRequestBean.ModeBean>()
        for (bean in listData) {
            list.add(SetConsultPriceRequestBean.ModeBean(bean.counselingMode, bean.counselingPrice, bean.timeLength))
        }
        // Falls back to "-1" when no UserID is stored. The !! throws if getSharedValue still
        // returns null.
        val UserID = SharedPreferUtil.getSharedValue("UserID", "-1")
        val bean = SetConsultPriceRequestBean(list, UserID!!)
        MineApiManager.instance
            .setConsultPrice(bean, object : CommonDisposableObserver<BaseBean>() {
                override fun onNext(t: BaseBean) {
                    dismissLoadingDialog()
                    // This response type uses the Code and Message fields, unlike code and message
                    // on GetConsultPriceBean.
                    if (t.Code == 0) {
                        MessageDialog(this@ConsultPriceActivity)
                            .show("保存咨询价格成功")
                    } else {
                        showToast(t.Message)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    showToast(R.string.post_error)
                }
            }, this)
    }

    // Maps "C01" through "C04" to labels. Every other code, "C06" included, gets the fallback
    // label.
    private fun getCounselingModeValue(counselingMode: String): String {
        return when (counselingMode) {
            "C01" -> "面询"
            "C02" -> "电话咨询"
            "C03" -> "在线咨询"
            "C04" -> "视频咨询"
            else -> "未知"
        }
    }

    // Multiplies whole yuan by 100, e.g. "12" gives "1200". Text that toInt rejects, such as
    // "12.5", "" or values outside Int range, gives "".
    private fun yuanToFen(y: String): String {
        var s = ""
        try {
            s = (y.toInt() * 100).toString()
        } catch (e: Exception) {
        }
        return s
    }

    // Integer division drops the remainder, e.g. "1250" gives "12". Text that is not an integer
    // gives "".
    private fun fenToYuan(f: String): String {
        var s = ""
        try {
            s = (f.toInt() / 100).toString()
        } catch (e: Exception) {
        }
        return s
    }
}
