/*
 * Shows one consultation record as a read-only sectioned list. The record arrives as a
 * Serializable extra through APIs.actionStart and is read back by APIs.getData. afterCreate must
 * call handleIntent before setAdapter, because setAdapter reads the lateinit dataBean. setAdapter
 * turns six fields of the record into alternating header and content entries, hands them to a
 * section adapter, and attaches that adapter to the RecyclerView.
 */
package com.telmeno.pspsyhelper.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.home.PostPsyConsultationList
import com.telmeno.pspsyhelper.entity.ConsultRecordPreviewSectionBean
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_consult_record_preview.*

class ConsultRecordPreviewActivity : BaseActivity() {

    // Groups the extra key with its writer and reader, so the launcher and this screen always use
    // the same key.
    object APIs {
        private const val DATA = "data"
        fun actionStart(context: Context, dataBean: PostPsyConsultationList.DataBean) {
            val intent = Intent(context, ConsultRecordPreviewActivity::class.java).apply {
                putExtra(DATA, dataBean)
            }
            context.startActivity(intent)
        }

        /**
         * The cast throws if the extra is missing or has another type, because a null cannot be
         * cast to the non-null DataBean type.
         */
        fun getData(intent: Intent) =
            intent.getSerializableExtra(DATA) as PostPsyConsultationList.DataBean
    }

    private lateinit var dataBean: PostPsyConsultationList.DataBean
    // Filled only by setAdapter, which runs once per creation. Calling setAdapter again would
    // append a second copy of every section.
    private val listData: MutableList<ConsultRecordPreviewSectionBean> = mutableListOf()

    private lateinit var adapter: BaseSectionQuickAdapter<ConsultRecordPreviewSectionBean, BaseViewHolder>
    override fun getLayoutId(): Int = R.layout.activity_consult_record_preview

    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        setAdapter()
        setListener()
    }

    private fun handleIntent() {
        dataBean = APIs.getData(intent)
    }

    // Each section is a header entry (true) followed by one content entry (false), so the list
    // always holds twelve rows in this fixed order.
    private fun setAdapter() {
        toolbar.title = dataBean.consultingTitle

        // Each field goes through the same let check: an empty string shows "无" ("none"). For
        // example, remark "" becomes "无" and remark "ok" stays "ok". Whitespace-only text is not
        // empty, so it is shown as is.
        listData.add(ConsultRecordPreviewSectionBean(true, "咨询过程"))
        listData.add(
            ConsultRecordPreviewSectionBean(
                false,
                dataBean.consultingContent.let { if (it.isEmpty()) "无" else dataBean.consultingContent }
            )
        )
        listData.add(ConsultRecordPreviewSectionBean(true, "原有诊断"))

        listData.add(
            ConsultRecordPreviewSectionBean(
                false,
                dataBean.originalDiagnosis.let { if (it.isEmpty()) "无" else dataBean.originalDiagnosis })
        )

        listData.add(ConsultRecordPreviewSectionBean(true, "已解决的问题"))
        listData.add(
            ConsultRecordPreviewSectionBean(
                false,
                dataBean.problemHasBeenSolve.let { if (it.isEmpty()) "无" else dataBean.problemHasBeenSolve })
        )
        listData.add(ConsultRecordPreviewSectionBean(true, "要解决的问题"))
        listData.add(
            ConsultRecordPreviewSectionBean(
                false,
                dataBean.problemIsNotSolved.let { if (it.isEmpty()) "无" else dataBean.problemIsNotSolved })
        )
        listData.add(ConsultRecordPreviewSectionBean(true, "反思"))
        listData.add(
            ConsultRecordPreviewSectionBean(
                false,
                dataBean.consultingProcess.let { if (it.isEmpty()) "无" else dataBean.consultingProcess })
        )
        listData.add(ConsultRecordPreviewSectionBean(true, "备注"))
        listData.add(
            ConsultRecordPreviewSectionBean(
                false,
                dataBean.remark.let { if (it.isEmpty()) "无" else dataBean.remark })
        )
        // The first layout is used for content rows and the second for header rows. Both bind
        // methods read the header property, so content rows show the text given as the second
        // constructor argument.
        adapter =
            object : BaseSectionQuickAdapter<ConsultRecordPreviewSectionBean, BaseViewHolder>(
                R.layout.item_consult_record_preview_content,
                R.layout.item_consult_record_preview_head, listData
            ) {
                override fun convertHead(
                    helper: BaseViewHolder?,
                    item: ConsultRecordPreviewSectionBean?
                ) {
                    // The item!! throws if the adapter ever passes a null item.
                    helper?.setText(R.id.tv_section_head, item!!.header)
                }

                override fun convert(
                    helper: BaseViewHolder?,
                    item: ConsultRecordPreviewSectionBean?
                ) {
                    helper?.setText(R.id.tv_item, item!!.header)
                }
            }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
    }


}
