/*
 * Lets the user gather visitors and scales for one multi-item push, then passes their IDs to the
 * publish-theme screen. The scale list is loaded from AcachePaperPushUtils at start and written
 * back whenever it changes, while visitors come only from the launching intent or the visitor
 * picker's result. Each picker is started for a result with the current list, and onActivityResult
 * swaps in the returned list and rebinds the matching adapter. afterCreate must load the lists
 * before setAdapter, because both adapters are built over those list objects.
 */
package com.telmeno.pspsyhelper.ui.activity.test

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.test.PostAllPaperListResponse
import com.telmeno.pspsyhelper.api.bean.test.PostMyUserListResponse
import com.telmeno.pspsyhelper.api.bean.test.PostSubmitPublishRequest
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.DividerItemDecoration
import com.telmeno.pspsyhelper.entity.ScaleSelectedBean
import com.telmeno.pspsyhelper.entity.VisitorSelectedBean
import com.telmeno.pspsyhelper.extension.glide_headPhoto
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.util.AcachePaperPushUtils
import com.telmeno.pspsyhelper.widget.dialog.ReminderDialog

import kotlinx.android.synthetic.main.activity_mutable_push.*

/**
 * 推送测试-多份推送
 */
class MutablePushActivity : BaseActivity() {


    // Built on first use in showReminderDialog and reused after that, so its listener is attached
    // only once.
    private var reminderDialog: ReminderDialog? = null

    private lateinit var adapterVisitor: CommonAdapter<PostMyUserListResponse.DataBean>
    private lateinit var adapterScale: CommonAdapter<PostAllPaperListResponse.DataBean.ChildrenBean>

    // These fields get reassigned from the intent and from picker results, so each new list has to
    // be handed to its adapter through setNewData.
    private var listDataVisitor = ArrayList<PostMyUserListResponse.DataBean>()
    private var listDataScale = ArrayList<PostAllPaperListResponse.DataBean.ChildrenBean>()

    // Tells onActivityResult which picker returned, so it knows whether the data extra is a
    // VisitorSelectedBean or a ScaleSelectedBean.
    private val REQUEST_CODE_VISITOR = 0x0101
    private val REQUEST_CODE_SCALE = 0x0201

    override fun getLayoutId(): Int {
        return R.layout.activity_mutable_push
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        getAcache()
        setAdapter()
        setListener()
    }

    private fun getAcache() {
        // Scales chosen earlier come back from the cache. Visitors are not cached, so they are
        // only present when the intent carries them.
        listDataScale = AcachePaperPushUtils.getPaperList()
        handleIntent()
    }

    fun handleIntent() {
        if (null != intent.getSerializableExtra("data")) {
            val data: VisitorSelectedBean = intent.getSerializableExtra("data") as VisitorSelectedBean
            // Without the extra, the visitor list stays the empty list it started as.
            listDataVisitor = data.list
        }
    }

    private fun setAdapter() {

        adapterVisitor = object : CommonAdapter<PostMyUserListResponse.DataBean>(R.layout.item_visitor_selected, listDataVisitor) {
            override fun mConvert(holder: BaseViewHolder, data: PostMyUserListResponse.DataBean, position: Int) {
                val iv_head_photo = holder.getView<ImageView>(R.id.iv_head_photo)
                iv_head_photo.glide_headPhoto(this@MutablePushActivity, data.headPhotoURL)
            }
        }
        recyclerView_visitor.isNestedScrollingEnabled = false
        // Shows visitor head photos five to a row.
        recyclerView_visitor.layoutManager = GridLayoutManager(this, 5)
        recyclerView_visitor.adapter = adapterVisitor
        adapterVisitor.setNewData(listDataVisitor)
        // The placeholder appears only while the visitor list is empty.
        adapterVisitor.setEmptyView(R.layout.recyclerview_visitor_empty, recyclerView_visitor)

        /**
         * 加入EasySwipe滑动删除
         */
        adapterScale = object : CommonAdapter<PostAllPaperListResponse.DataBean.ChildrenBean>(R.layout.item_mp_scale_select_scale_easyswipe, listDataScale) {
            override fun mConvert(holder: BaseViewHolder, data: PostAllPaperListResponse.DataBean.ChildrenBean, position: Int) {
                holder.setText(R.id.tv_scale_name, data.paperName)
                // Registering tv_delete here is what routes its taps to the
                // onItemChildClickListener set in setListener.
                holder.addOnClickListener(R.id.tv_delete)
            }
        }
        recyclerView_scale.addItemDecoration(DividerItemDecoration(this, 0, 1, resources.getColor(R.color.black_ten)))
        recyclerView_scale.isNestedScrollingEnabled = false
        recyclerView_scale.layoutManager = LinearLayoutManager(this)
        recyclerView_scale.adapter = adapterScale
        adapterScale.setEmptyView(R.layout.recyclerview_scale_empty, recyclerView_scale)
        adapterScale.setNewData(listDataScale)
    }

    private fun setListener() {

        toolbar.setNavigationOnClickListener { finish() }

        tv_clear.setOnClickListener {
            // Only asks for confirmation when there is something to clear.
            if (listDataVisitor.isEmpty() && listDataScale.isEmpty()) {
                showToast(this@MutablePushActivity, "暂无需要清理的数据")
            } else {
                showReminderDialog()
            }
        }
        btn_add_visitor.setOnClickListener { MPVisitorSelectActivity.APIs.actionStart(this@MutablePushActivity, VisitorSelectedBean(listDataVisitor), REQUEST_CODE_VISITOR) }

        btn_add_scale.setOnClickListener { MPScaleSelectActivity.APIs.actionStart(this@MutablePushActivity, ScaleSelectedBean(listDataScale), REQUEST_CODE_SCALE) }

        adapterScale.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.tv_delete -> {
                    // The paperID is read before adapter removal because after remove(i) the index
                    // i would point at the next item. The cache entry is dropped too, so the scale
                    // does not return on the next launch.
                    AcachePaperPushUtils.removeOnePaper(listDataScale[i].paperID)
                    adapterScale.remove(i)
                }
            }
        }
        /**
         * 下一步，跳到发布主题界面
         */
        btn_next.setOnClickListener {
            // Visitors are checked first, so when both lists are empty only the visitor toast
            // appears.
            if (listDataVisitor.isEmpty()) {
                showToast(this@MutablePushActivity, "请添加来访者")
            } else if (listDataScale.isEmpty()) {
                showToast(this@MutablePushActivity, "请添加量表")
            } else {

                // Builds comma-separated ID lists. For papers "a" and "b" the loop gives "a,b,"
                // and the substring below trims it to "a,b". The trim can't fail here, because the
                // checks above guarantee at least one item.
                var tempPaperString = ""
                for (item in listDataScale) {
                    tempPaperString += item.paperID + ","
                }
                var tempVisitorString = ""
                for (item in listDataVisitor) {
                    tempVisitorString += item.userID + ","
                }
                val data = PostSubmitPublishRequest()
                data.paperIDs = tempPaperString.substring(0, tempPaperString.length - 1)
                data.publishPersons = tempVisitorString.substring(0, tempVisitorString.length - 1)
                PublishThemeActivity.APIs.actionStart(this@MutablePushActivity, data)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, and results with no intent, leave both lists as they are.
        if (null != data && Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                REQUEST_CODE_VISITOR -> {
                    val temp = data.getSerializableExtra("data") as VisitorSelectedBean
                    // The visitor list is replaced only in memory and is not saved.
                    listDataVisitor = temp.list
                    adapterVisitor.setNewData(listDataVisitor)
                }
                REQUEST_CODE_SCALE -> {
                    val temp = data.getSerializableExtra("data") as ScaleSelectedBean
                    listDataScale = temp.list
                    adapterScale.setNewData(listDataScale)
                    // The cache is overwritten with the picker's full list, so it matches what is
                    // on screen.
                    AcachePaperPushUtils.savePaperList(listDataScale)
                }
            }
        }
    }


    private fun showReminderDialog() {
        if (reminderDialog == null) {
            reminderDialog = ReminderDialog.Builder()
                    .title("温馨提示")
                    .bottomNum(2)
                    .reminder("确定要清空已选数据？")
                    .build(this)

            // The listener is attached inside the null check, so it stays bound across repeated
            // shows.
            reminderDialog!!.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
                override fun onLeftClick() {

                }

                // The right button confirms. Both lists are cleared in place and rebound, then
                // every cached paper is removed.
                override fun onRightClick() {

                    listDataVisitor.clear()
                    adapterVisitor.setNewData(listDataVisitor)

                    listDataScale.clear()
                    adapterScale.setNewData(listDataScale)

                    AcachePaperPushUtils.removeAll()
                }

                override fun onCenterClick() {

                }
            })
        }
        reminderDialog?.show()
    }


    // Entry points. The second overload preselects visitors under the "data" key that handleIntent
    // reads.
    object APIs {
        fun actionStart(context: Context) {
            val intent = Intent(context, MutablePushActivity::class.java)
            context.startActivity(intent)
        }

        fun actionStart(context: Context, data: VisitorSelectedBean) {
            val intent = Intent(context, MutablePushActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }
}
