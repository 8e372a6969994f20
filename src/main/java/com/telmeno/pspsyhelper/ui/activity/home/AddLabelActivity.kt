/*
 * Lets the user pick up to four visiting tags for a medical record from a server dictionary, and
 * saves the choice back to the server. The tags passed in through the intent start out selected.
 * listSelected is the single record of the choice: item taps add to it or remove from it, and
 * postSave joins it into a comma-separated string. That string is both sent to the server and
 * returned to the caller as the result. The selected state of each row is kept on its data bean,
 * and the adapter reads it when drawing the row.
 */
package com.telmeno.pspsyhelper.ui.activity.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.home.PostDictionaryClassResponse
import com.telmeno.pspsyhelper.api.manager.HomeApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity

/**
 * Description:添加就诊人标签
 *
 */
class AddLabelActivity : BaseActivity() {
    /**
     * Assigned only when the dictionary load returns Code 0; item clicks index into it by adapter
     * position.
     */
    private lateinit var listData: MutableList<PostDictionaryClassResponse.DataBean>
    /**
     * Selected tag values in the order they were chosen, seeded from the intent; its size enforces
     * the limit of four.
     */
    private lateinit var listSelected: MutableList<String>
    private lateinit var adapter: CommonAdapter<PostDictionaryClassResponse.DataBean>

    override fun getLayoutId(): Int = R.layout.activity_add_label

    /**
     * handleIntent must run before loadData, because the load callback marks beans from
     * listSelected; setAdapter must run before setListener, which attaches the click handler to
     * the adapter.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        setAdapter()
        loadData()
        setListener()
    }

    private fun handleIntent() {
        APIs.getVisitingTag(intent).apply {
            // The empty check is needed because splitting "" yields [""], which would count as one
            // selected tag; "a,b" becomes [a, b].
            listSelected =
                if (this.isNotEmpty()) this.split(",").toMutableList() else mutableListOf()
        }
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<PostDictionaryClassResponse.DataBean>(
            R.layout.item_add_label, null
        ) {
            override fun mConvert(holder: BaseViewHolder, data: PostDictionaryClassResponse.DataBean, position: Int) {
                val tv = holder.getView<TextView>(R.id.tv_label)
                tv.text = data.dicValue
                // Colour and background follow the bean's own flag, so notifyItemChanged after a
                // toggle redraws the chip in its new state.
                val selected = data.selected
                if (selected) {
                    tv.setTextColor(resources.getColor(R.color.white))
                    tv.setBackgroundResource(R.drawable.tv_add_label_selected)
                } else {
                    tv.setTextColor(resources.getColor(R.color.tv_add_label_unselect))
                    tv.setBackgroundResource(R.drawable.tv_add_label_unselected)
                }
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun setListener() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            postSave()
        }
        // Tapping a selected chip always deselects it; tapping an unselected one selects it only
        // while fewer than four are chosen. With four chosen, a fifth tap shows a toast and
        // changes nothing.
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = listData[position]
            val selected = bean.selected
            if (selected) {
                bean.selected = false
                adapter.notifyItemChanged(position)
                // Removes the first entry equal to this value.
                listSelected.remove(bean.dicValue)
            } else {
                if (listSelected.size >= 4) {
                    showToast("最多选择4个标签")
                } else {
                    bean.selected = true
                    adapter.notifyItemChanged(position)
                    listSelected.add(bean.dicValue)
                }
            }
        }
    }

    private fun loadData() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }
        showLoadingDialog()
        // The dictionary class key "VisitingTag" selects which word list the server returns.
        HomeApiManager.builder().postDictionaryClass("VisitingTag", object :
            CommonDisposableObserver<PostDictionaryClassResponse>() {
            override fun onNext(t: PostDictionaryClassResponse) {
                dismissLoadingDialog()
                if (t.Code == 0) {
                    listData = t.data
                    // 标记已选中的标签
                    for (selected in listSelected) {
                        for (bean in listData) {
                            if (selected == bean.dicValue) {
                                bean.selected = true
                                break
                            }
                        }
                    }
                    // listData默认值已选
                    adapter.setNewData(listData)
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

    private fun postSave() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }
        showLoadingDialog()
        val tags = getVisitingTagParam()
        HomeApiManager.builder()
            .setVisitingTag(APIs.getMedicalRecordID(intent), tags,
                object : CommonDisposableObserver<BaseBean>() {
                    override fun onNext(t: BaseBean) {
                        dismissLoadingDialog()
                        if (t.Code == 0) {
                            showToast("保存成功")
                            // Hands the same joined string back under the "data" extra so the
                            // caller can show the new tags without reloading.
                            setResult(Activity.RESULT_OK, Intent().putExtra("data", tags))
                            finish()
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

    /**
     * Joins the selected tags with commas and drops the trailing one: [a, b] gives "a,b," and then
     * "a,b", while an empty list gives "".
     */
    private fun getVisitingTagParam(): String {
        var tags = ""
        for (tag in listSelected) {
            tags += "$tag,"
        }
        if (tags.isNotEmpty()) {
            tags = tags.substring(0, tags.length - 1)
        }
        return tags
    }

    /**
     * Intent keys and the launcher for this screen. Callers must use actionStart so that both
     * extras the getters read are present. The result arrives with request code 257.
     */
    object APIs {
        private const val MedicalRecordID = "medicalRecordID"
        private const val VisitingTag = "visitingTag"

        fun actionStart(
            activity: BaseActivity,
            medicalRecordID: String,
            visitingTag: String
        ) {
            activity.startActivityForResult(
                Intent(activity, AddLabelActivity::class.java).apply {
                    putExtra(MedicalRecordID, medicalRecordID)
                    putExtra(VisitingTag, visitingTag)
                },
                257
            )
        }

        fun getMedicalRecordID(intent: Intent): String = intent.getStringExtra(MedicalRecordID)
        fun getVisitingTag(intent: Intent): String = intent.getStringExtra(VisitingTag)
    }
}
