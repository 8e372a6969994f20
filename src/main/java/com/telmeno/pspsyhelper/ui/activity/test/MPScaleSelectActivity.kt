/*
 * Lets the user pick up to five scales from a two-pane list and returns the picks to the calling
 * screen. Categories are on the left, and the scales of the highlighted category are on the right.
 * The starting picks arrive through the intent built by APIs.actionStart and are kept in
 * listSelected. Taps on the scale list then edit that list in place, and the finish button sends
 * it back with RESULT_OK. loadData fetches the category tree once, makes the first category list
 * every category's scales, and marks the scales that are already picked.
 */
package com.telmeno.pspsyhelper.ui.activity.test

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.test.PostAllPaperListResponse
import com.telmeno.pspsyhelper.api.manager.TestApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.DividerItemDecoration
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.entity.ScaleSelectedBean
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_mp_scale_select.*

class MPScaleSelectActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_mp_scale_select

    // Order matters: listSelected must be read before the response marks picked scales, and both
    // adapters must exist before setListener attaches click listeners or the response fills them.
    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        setAdapter()
        setListener()
        loadData()
    }

    // Picks shared by every step: seeded from the intent, changed by scale taps and returned by
    // the finish button; taps only add while it holds fewer than five.
    private var listSelected = arrayListOf<PostAllPaperListResponse.DataBean.ChildrenBean>()

    private fun handleIntent() {
        listSelected = APIs.getData(intent)
    }


    private lateinit var adapterItem: CommonAdapter<PostAllPaperListResponse.DataBean>
    private lateinit var adapterScale: CommonAdapter<PostAllPaperListResponse.DataBean.ChildrenBean>
    // Last successful response; it stays null until loadData succeeds, so category taps before
    // then do nothing.
    private var dataBean: PostAllPaperListResponse? = null

    private fun setAdapter() {
        // A white background marks the highlighted category; every other row uses
        // background_color.
        adapterItem = object : CommonAdapter<PostAllPaperListResponse.DataBean>(R.layout.item_mp_scale_select_item, null) {
            override fun mConvert(holder: BaseViewHolder, data: PostAllPaperListResponse.DataBean, position: Int) {
                holder
                        .setText(R.id.tv_item, data.paperName)
                        .setBackgroundRes(R.id.tv_item, if (data.clicked) R.color.white else R.color.background_color)
            }
        }

        recyclerView_item.addItemDecoration(DividerItemDecoration(this, LinearLayout.HORIZONTAL, 1, resources.getColor(R.color.black_ten)))
        recyclerView_item.layoutManager = LinearLayoutManager(this)
        recyclerView_item.adapter = adapterItem


        // tv_collection is shown only for scales whose selected flag is set.
        adapterScale = object : CommonAdapter<PostAllPaperListResponse.DataBean.ChildrenBean>(R.layout.item_mp_scale_select_scale, null) {
            override fun mConvert(holder: BaseViewHolder, data: PostAllPaperListResponse.DataBean.ChildrenBean, position: Int) {
                holder
                        .setText(R.id.tv_scale_name, data.paperName)
                        .setVisible(R.id.tv_collection, data.selected)
            }
        }

        recyclerView_scale.addItemDecoration(DividerItemDecoration(this, LinearLayout.HORIZONTAL, 1, resources.getColor(R.color.black_ten)))
        recyclerView_scale.layoutManager = LinearLayoutManager(this)
        recyclerView_scale.adapter = adapterScale
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener {
            finish()
        }

        tv_finish.setOnClickListener {
            var intent = Intent()
            // Returns the current picks, including intent-supplied ones that were not removed,
            // under the same "data" key that APIs reads.
            intent.putExtra("data", ScaleSelectedBean(listSelected))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Highlights the tapped category, clears the one earlier highlight and shows its children
        // on the right; tapping the highlighted category only reloads its children.
        adapterItem.setOnItemClickListener { adapter, view, position ->
            dataBean?.let { response ->
                val data = response.data[position]
                if (!data.clicked) {
                    // only one category is highlighted at a time
                    for ((index, item) in response.data.withIndex()) {
                        if (item.clicked) {
                            item.clicked = false
                            adapterItem.notifyItemChanged(index)
                            break
                        }
                    }
                    data.clicked = true
                    adapterItem.notifyItemChanged(position)
                }
                adapterScale.setNewData(data.children)
            }
        }
        adapterScale.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as PostAllPaperListResponse.DataBean.ChildrenBean
            // Removal matches by paperID rather than by identity, so entries that came in through
            // the intent are found too.
            if (bean.selected) {
                bean.selected = false
                for ((index, childrenBean) in listSelected.withIndex()) {
                    if (childrenBean.paperID == bean.paperID) {
                        listSelected.removeAt(index)
                        break
                    }
                }
            } else {
                // With five picks, a sixth tap changes nothing but still redraws the row.
                if (listSelected.size < 5) {
                    //最多选取5
                    bean.selected = true
                    listSelected.add(bean)
                }
            }
            adapterScale.notifyItemChanged(position)
        }
    }

    private fun loadData() {
        // With no network the screen stays empty, and nothing here retries.
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }
        TestApiManager.instance.postAllPaperList(object : CommonDisposableObserver<PostAllPaperListResponse>() {
            override fun onNext(t: PostAllPaperListResponse) {
                // Code 0 is success; any other code shows the server's Message.
                if (t.Code == 0) {
                    dataBean = t
                    dataBean?.run {
                        // the first category collects the scales of all other categories
                        this.data.first().children.clear()
                        this.data.first().clicked = true
                        (1 until this.data.size).forEach {
                            this.data.first().children.addAll(this.data[it].children)
                        }
                        adapterItem.setNewData(this.data)
                        if (listSelected.isNotEmpty()) {
                            // Marks each picked scale in the combined list by paperID. Those
                            // objects are the same ones held by the other categories, so the marks
                            // also show when another category is opened.
                            listSelected.forEachIndexed { index, childrenBean ->
                                for (childrenBean1 in this.data.first().children) {
                                    if (childrenBean.paperID == childrenBean1.paperID) {
                                        childrenBean1.selected = true
                                        break
                                    }
                                }
                            }
                        }
                        // The right pane starts on the combined list.
                        adapterScale.setNewData(this.data.first().children)
                    }
                } else {
                    showToast(t.Message)
                }
            }

            override fun onError(e: Throwable) {
                // Request or parse errors only show a toast, and both lists stay empty.
                showToast(R.string.post_error)
            }

        }, this)
    }

    object APIs {
        private const val DATA = "data"

        /**
         * Opens this screen for a result. The bean supplies the starting picks, and the picks come
         * back to the caller with the same requestCode.
         */
        fun actionStart(activity: BaseActivity, bean: ScaleSelectedBean, requestCode: Int) {
            val intent = Intent(activity, MPScaleSelectActivity::class.java)
            intent.putExtra(DATA, bean)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * The caller must have put a ScaleSelectedBean under DATA; the finish button returns its
         * result under the same key.
         */
        fun getData(intent: Intent) = (intent.getSerializableExtra(DATA) as ScaleSelectedBean).list
    }

}
