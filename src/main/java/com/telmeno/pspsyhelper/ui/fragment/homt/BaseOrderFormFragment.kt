/*
 * newInstance stores the tab's type in the arguments. afterCreate builds the adapter and the
 * shared delete confirmation, then requests page 0. loadData pages through the server list with
 * pageIndex, replacing listData on the first page and appending on later ones. Row buttons open
 * the accept or refuse dialogs or the delete confirmation, which lead to modifyOrder or
 * deleteOrder. Both share resultObserver, which on success refreshes every sibling tab. Click
 * handlers index listData by adapter position, so listData and the adapter's data must stay the
 * same list.
 */
package com.telmeno.pspsyhelper.ui.fragment.homt

import android.app.Dialog
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.home.PostMyConsultOrderResponse
import com.telmeno.pspsyhelper.api.manager.HomeApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.databinding.ItemDialogRefuseOrderBinding
import com.telmeno.pspsyhelper.extension.glide_headPhoto
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseFragment
import com.telmeno.pspsyhelper.widget.dialog.ConfirmDialog
import com.telmeno.pspsyhelper.widget.dialog.fitWidth
import kotlinx.android.synthetic.main.fragment_base_consult_state.*

/**
 * One tab of OrderFormActivity: the counsellor's orders of one state, Query "0" to receive,
 * "1" to consult, "2" finished, "3" closed. An order to receive is accepted or refused (with a
 * reason); a finished or closed one can be deleted. A changed order leaves this tab, so every
 * tab reloads after a change.
 */
class BaseOrderFormFragment : BaseFragment() {

    companion object {
        private const val TYPE = "type"
        /**
         * The request sends only pageIndex; a page shorter than this is taken as the last one.
         */
        private const val PAGE_SIZE = 20

        fun newInstance(type: String): BaseOrderFormFragment {
            val fragment = BaseOrderFormFragment()
            fragment.arguments = Bundle().apply { putString(TYPE, type) }
            return fragment
        }
    }

    // This is lazy, so the arguments are read on first use. A missing type falls back to the "0"
    // tab.
    private val type by lazy { arguments?.getString(TYPE) ?: "0" }
    // This is the next page to request: it is reset to 0 by refreshData and raised after each
    // successful page.
    private var pageIndex = 0
    private var listData: MutableList<PostMyConsultOrderResponse.DataBean> = mutableListOf()
    private lateinit var adapter: CommonAdapter<PostMyConsultOrderResponse.DataBean>
    private lateinit var confirmDialog: ConfirmDialog

    override fun getLayoutId() = R.layout.fragment_base_consult_state

    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        // One dialog is reused for every delete. Its callback receives the position given to show
        // and ignores the action, so every confirm deletes listData at that position.
        confirmDialog = ConfirmDialog(context!!)
        confirmDialog.setOnConfirmOrderClickListener(object : ConfirmDialog.OnConfirmOrderClickListener {
            override fun onConfirm(action: String, position: Int) {
                deleteOrder(listData[position])
            }
        })
        emptyLayout.setOnRetryClickListener(View.OnClickListener { refreshData() })
        emptyLayout.showLoading()
        loadData()
    }

    /** Reloads the tab from its first page. */
    fun refreshData() {
        // Sibling tabs call this through resultObserver even when this tab has no view yet, or has
        // lost it. The synthetic view properties would then be unusable, so it returns.
        if (view == null) return
        pageIndex = 0
        loadData()
    }

    private fun setAdapter() {
        // Buttons depend on the tab. Agree and refuse appear only for "0" and delete only for "2"
        // or "3"; appraise is always hidden.
        adapter = object : CommonAdapter<PostMyConsultOrderResponse.DataBean>(R.layout.item_my_order, listData) {
            override fun mConvert(helper: BaseViewHolder, item: PostMyConsultOrderResponse.DataBean, selfPosition: Int) {
                helper.setText(R.id.tv_order_num, "订单号：" + (item.out_trade_no ?: ""))
                        .setText(R.id.tv_state, VisitorListFragment.getStatus(item.status))
                        .setText(R.id.tv_name, item.realName)
                        .setText(R.id.tv_sex, item.sex)
                        .setText(R.id.tv_time, item.schedulingDateTime)
                        .setText(R.id.tv_remark, getConsultWay(item.consultingType))
                        .setText(R.id.tv_price, "¥" + getPrice(item.fee))
                        .setGone(R.id.tv_agree, type == "0")
                        .setGone(R.id.tv_refuse, type == "0")
                        .setGone(R.id.tv_delete, type == "2" || type == "3")
                        .setGone(R.id.tv_appraise, false)
                        .addOnClickListener(R.id.tv_agree)
                        .addOnClickListener(R.id.tv_refuse)
                        .addOnClickListener(R.id.tv_delete)
                // context!! throws if a row is bound after the fragment is detached.
                helper.getView<ImageView>(R.id.tv_head_photo).glide_headPhoto(context!!, item.headPhotoURL)
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val order = listData[position]
            when (view.id) {
                R.id.tv_agree -> showAcceptDialog(order)
                R.id.tv_refuse -> showRefuseDialog(order)
                R.id.tv_delete -> confirmDialog.show("delete", position, "确定删除该订单吗？", "删除")
            }
        }
        // Later pages come through loadData with pageIndex above 0, which takes the append branch.
        adapter.setOnLoadMoreListener({ loadData() }, recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    /** To accept: the time of the appointment and the confirming buttons. */
    private fun showAcceptDialog(order: PostMyConsultOrderResponse.DataBean) {
        // views as DialogAcceptOrderBinding names them (its CardView root is not the support one)
        val dialog = Dialog(context!!, R.style.MyDialog)
        dialog.setContentView(R.layout.dialog_accept_order)
        dialog.fitWidth()
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val tvReminder = dialog.findViewById<TextView>(R.id.tv_reminder)
        // A null time gives [""], so the date is empty. The time part is guarded by the size check
        // below.
        val dateTime = (order.schedulingDateTime ?: "").split(" ")
        // For status "-2" the texts change to agreeing to a cancellation; otherwise the layout's
        // own title stays.
        if (order.status == "-2") {
            tvTitle.text = "同意取消预约"
            tvReminder.text = "来访者申请取消该预约，同意后预约时间将被释放"
        } else {
            tvReminder.text = "接受后请按时为来访者提供咨询"
        }
        dialog.findViewById<TextView>(R.id.tvDate).text = "预约日期：" + dateTime[0]
        dialog.findViewById<TextView>(R.id.tvTime).text = "预约时间：" + (if (dateTime.size > 1) dateTime[1] else "")
        // The left button only closes the dialog; nothing is sent.
        dialog.findViewById<View>(R.id.tvLeft).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.tvRight).setOnClickListener {
            dialog.dismiss()
            // a visitor's request to cancel is agreed to (2); a booking is accepted (1)
            modifyOrder(order, if (order.status == "-2") "2" else "1", "")
        }
        dialog.show()
    }

    /** To refuse: a list of reasons; the tapped one refuses with that reason. */
    private fun showRefuseDialog(order: PostMyConsultOrderResponse.DataBean) {
        val dialog = Dialog(context!!, R.style.MyDialog)
        // The list is built in code, with one inflated row per reason.
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        list.setBackgroundColor(resources.getColor(android.R.color.white))
        // A "-2" order offers only one refusal. Otherwise the last entry is the quxiao string,
        // which works as a cancel row.
        val reasons = if (order.status == "-2") listOf("不同意取消")
        else listOf("时间冲突，无法咨询", "来访者问题不在擅长范围", "其他原因", getString(R.string.quxiao))
        for (reason in reasons) {
            // attachToParent is true, so each row is added to the list in order.
            val item = ItemDialogRefuseOrderBinding.inflate(LayoutInflater.from(context), list, true)
            item.tvItem.text = reason
            item.root.setOnClickListener {
                dialog.dismiss()
                // Rows are compared by text, so tapping the quxiao row only closes the dialog.
                if (reason != getString(R.string.quxiao)) {
                    // refusing a visitor's request to cancel keeps the booking (1)
                    modifyOrder(order, if (order.status == "-2") "1" else "3", reason)
                }
            }
        }
        dialog.setContentView(list)
        dialog.fitWidth()
        dialog.show()
    }

    private fun modifyOrder(order: PostMyConsultOrderResponse.DataBean, cancelOp: String, reason: String) {
        // The network check comes before the loading dialog, so an offline tap leaves no spinner
        // showing.
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }
        showLoadingDialog()
        // A null isNeedPrice or out_trade_no is sent as "".
        HomeApiManager.builder().postModifyMyConsultOrderForBCDoctor(order.appointInfoID, cancelOp, reason,
                order.isNeedPrice ?: "", order.out_trade_no ?: "", resultObserver(), this)
    }

    private fun deleteOrder(order: PostMyConsultOrderResponse.DataBean) {
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }
        showLoadingDialog()
        HomeApiManager.builder().postDelMyConsultOrderForCounselor(order.appointInfoID, resultObserver(), this)
    }

    /** On success every tab reloads, as the order has moved to another one (or gone). */
    private fun resultObserver() = object : CommonDisposableObserver<BaseBean>() {
        override fun onNext(t: BaseBean) {
            dismissLoadingDialog()
            // The server message is shown whether the call succeeded or not.
            showToast(t.Message ?: "")
            if (t.Code == 0) {
                // Only tabs added to the activity's own fragment manager are reached; this tab is
                // among them and reloads from page 0.
                activity?.supportFragmentManager?.fragments
                        ?.filterIsInstance<BaseOrderFormFragment>()
                        ?.forEach { it.refreshData() }
            }
        }

        override fun onError(e: Throwable) {
            dismissLoadingDialog()
            // A failed call reloads nothing, so the list keeps its current rows.
            showToast(R.string.post_error)
        }
    }

    private fun loadData() {
        if (!NetUtil.isNetworkConnected()) {
            // Offline on page 0 the whole tab shows the net error. On later pages load-more is
            // marked failed, so it can be retried.
            if (pageIndex == 0) emptyLayout.showNetError() else adapter.loadMoreFail()
            return
        }
        // This is captured before the request, so the callback takes the right branch even if
        // refreshData resets pageIndex meanwhile.
        val first = pageIndex == 0
        HomeApiManager.builder().postMyConsultOrderForCounselor(pageIndex, type,
                object : CommonDisposableObserver<PostMyConsultOrderResponse>() {
                    override fun onNext(t: PostMyConsultOrderResponse) {
                        if (t.Code != 0) {
                            if (first) emptyLayout.showError(t.Message) else adapter.loadMoreFail()
                            return
                        }
                        val rows = t.data ?: mutableListOf()
                        if (first) {
                            // A fresh copy becomes listData and is handed to setNewData, so the
                            // adapter and the click handlers share one list.
                            listData = rows.toMutableList()
                            adapter.setNewData(listData)
                            if (listData.isEmpty()) emptyLayout.showEmpty() else emptyLayout.showContent()
                            // Load-more is switched off when page 0 doesn't fill the screen.
                            adapter.disableLoadMoreIfNotFullPage(recyclerView)
                        } else {
                            adapter.loadMoreComplete()
                            // Positions for the new rows rely on addData appending to the list
                            // setNewData was given, which is listData.
                            adapter.addData(rows)
                        }
                        // For example, 20 rows leave load-more on and 7 rows end it. A last page
                        // of exactly 20 costs one more request that returns 0 rows.
                        if (rows.size < PAGE_SIZE) adapter.loadMoreEnd()
                        // This is raised on the first page too: after page 0 the next request asks
                        // for 1.
                        pageIndex++
                    }

                    override fun onError(e: Throwable) {
                        if (first) emptyLayout.showError(getString(R.string.post_error)) else adapter.loadMoreFail()
                    }
                }, this)
    }

    // Consult codes map to string resources; a null or unknown code shows nothing.
    private fun getConsultWay(type: String?) = when (type) {
        "C01" -> getString(R.string.dmzx)
        "C02" -> getString(R.string.dhzx)
        "C03" -> getString(R.string.zxzx)
        "C04" -> getString(R.string.spzx)
        else -> ""
    }

    /** The fee comes in fen. */
    private fun getPrice(fee: String?) = (fee?.toIntOrNull() ?: 0).let { "${it / 100}.${"%02d".format(it % 100)}" }
}
