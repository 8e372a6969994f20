/*
 * Lets the user pick up to four profession labels from a server-supplied dictionary and returns
 * them to the caller as one comma-joined string. The comma-separated tag passed in by the
 * launching intent is split into listSelected. The dictionary list is then fetched, and entries
 * whose dicValue matches a preselected value are flagged before the grid is filled. Item clicks
 * toggle each bean's selected flag and keep listSelected in step, and save sends the joined
 * listSelected back under the "data" extra with RESULT_OK. handleIntent must run before loadData,
 * because the matching loop reads listSelected.
 */
package com.telmeno.pspsyhelper.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.home.PostDictionaryClassResponse
import com.telmeno.pspsyhelper.api.manager.HomeApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_add_label.*

class ProfessionActivity : BaseActivity() {

    // Dictionary entries from the last successful response; the adapter shows this same list, so
    // click positions index straight into it.
    private lateinit var listData: MutableList<PostDictionaryClassResponse.DataBean>
    private lateinit var adapter: CommonAdapter<PostDictionaryClassResponse.DataBean>
    // Selected dicValue strings in the order they were picked; this list, not the beans' flags, is
    // what gets saved.
    private lateinit var listSelected: MutableList<String>

    override fun getLayoutId(): Int {
        return R.layout.activity_add_label
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        initView()
        setAdapter()
        loadData()
        setListener()
    }

    private fun handleIntent() {
        val tag = APIs.getTag(intent)
        // For example "A,B" gives [A, B]; an empty tag gives an empty list instead of the [""]
        // that split would return.
        listSelected = if (tag.isNotEmpty()) {
            tag.split(",").toMutableList()
        } else {
            listOf<String>().toMutableList()
        }
    }

    private fun initView() {
        toolbar.title = "擅长领域"
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<PostDictionaryClassResponse.DataBean>(R.layout.item_add_label, null) {
            override fun mConvert(helper: BaseViewHolder, item: PostDictionaryClassResponse.DataBean, pos: Int) {
                val tvLabel = helper.getView<TextView>(R.id.tv_label)
                tvLabel.text = item.dicValue

                // The bean's selected flag alone decides text colour and background, so a flag
                // change needs notifyItemChanged to show.
                if (item.selected) {
                    tvLabel.setTextColor(resources.getColor(R.color.white))
                    tvLabel.setBackgroundResource(R.drawable.tv_add_label_selected)
                } else {
                    tvLabel.setTextColor(resources.getColor(R.color.tv_add_label_unselect))
                    tvLabel.setBackgroundResource(R.drawable.tv_add_label_unselected)
                }
            }
        }
        recyclerView.setHasFixedSize(true)
        // Three labels per row.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = adapter
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        tv_save.setOnClickListener {
            val intent = Intent()
            intent.putExtra("data", getTag())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val bean = listData[position]
            if (bean.selected) {
                bean.selected = false
                adapter.notifyItemChanged(position)
                // Removes the first equal string only.
                listSelected.remove(bean.dicValue)
            } else {
                // With four already chosen, a further tap only shows a toast and leaves the bean
                // and list unchanged.
                if (listSelected.size >= 4) {
                    showToast(this, "最多选择4个标签")
                } else {
                    bean.selected = true
                    adapter.notifyItemChanged(position)
                    listSelected.add(bean.dicValue!!)
                }
            }
        }
    }

    private fun loadData() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(this, R.string.network_error)
            return
        }
        showLoadingDialog()
        // Asks for the dictionary class named "PsyProfession"; on success the label list is
        // replaced, and on error only a toast is shown.
        HomeApiManager.builder().postDictionaryClass("PsyProfession", object : CommonDisposableObserver<PostDictionaryClassResponse>() {
            override fun onNext(t: PostDictionaryClassResponse) {
                dismissLoadingDialog()
                if (t.Code == 0) {
                    listData = t.data!!

                    // For each preselected value, marks the first bean with an equal dicValue;
                    // values with no match stay in listSelected and are still saved.
                    for (s in listSelected) {
                        for (bean in listData) {
                            if (s == bean.dicValue) {
                                bean.selected = true
                                break
                            }
                        }
                    }

                    // Hands listData itself to the adapter, so later flag changes on these beans
                    // are what the grid renders.
                    adapter.setNewData(listData)
                } else {
                    showToast(this, t.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(this, R.string.post_error)
            }
        }, this)
    }

    object APIs {
        private const val Tag = "Tag"

        fun actionStart(activity: BaseActivity, tag: String, requestCode: Int) {
            val intent = Intent(activity, ProfessionActivity::class.java)
            intent.putExtra(Tag, tag)
            activity.startActivityForResult(intent, requestCode)
        }

        fun getTag(intent: Intent): String {
            // Reads the extra that actionStart stored under the same key.
            return intent.getStringExtra(Tag)
        }
    }

    // Joins the selected values with commas and cuts the trailing one: [A, B] builds "A,B," and
    // returns "A,B"; an empty list returns "".
    private fun getTag(): String {
        var tag = ""
        for (s in listSelected) {
            tag += "$s,"
        }
        if (tag.isNotEmpty()) {
            tag = tag.substring(0, tag.length - 1)
        }
        return tag
    }
}
