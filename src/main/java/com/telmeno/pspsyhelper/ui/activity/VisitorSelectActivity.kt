/*
 * Shows fifteen visitor rows whose selection state is held in a Boolean list, plus a five-column
 * grid of selected head photos. Tapping a row flips its flag, rebinds that row so its select icon
 * shows or hides, and appends one entry to the grid. afterCreate builds both adapters before it
 * attaches the listeners, because the listener uses the lateinit adapters.
 */
package com.telmeno.pspsyhelper.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.DividerItemDecoration
import com.telmeno.pspsyhelper.extension.glide_headPhoto
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_visitor_select.*

import android.widget.ImageView

class VisitorSelectActivity : BaseActivity() {

    /**
     * Index i holds the selected state of row i, so it must stay in step with the adapter
     * positions passed to the click listener.
     */
    private var listData: MutableList<Boolean> = ArrayList()
    /**
     * Only the number of entries matters, because mConvert ignores the string and draws the same
     * icon for every entry.
     */
    private val listDataSelected: MutableList<String> = ArrayList()
    private lateinit var adapter: CommonAdapter<Boolean>
    private lateinit var adapterSelected: CommonAdapter<String>
    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        setListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_select
    }

    /**
     * 设置列表适配器相关
     */
    private fun setAdapter() {
        // This creates fifteen rows, and all of them start unselected.
        listData.add(false)
        listData.add(false)
        listData.add(false)
        listData.add(false)
        listData.add(false)
        listData.add(false)
        listData.add(false)
        listData.add(false)
        listData.add(false)
        listData.add(false)
        listData.add(false)
        listData.add(false)
        listData.add(false)
        listData.add(false)
        listData.add(false)
        adapter = object : CommonAdapter<Boolean>(R.layout.item_visitor, listData) {
            // When the flag is true, setGone makes iv_select visible; when it is false, it hides
            // it as GONE, so the icon takes no space.
            override fun mConvert(holder: BaseViewHolder, data: Boolean, pos: Int) {
                holder.setGone(R.id.iv_select, data)
            }
        }
        rv_visitor_list.layoutManager = LinearLayoutManager(this)
        rv_visitor_list.setHasFixedSize(true)
        rv_visitor_list.addItemDecoration(DividerItemDecoration(this,
                0,
                resources.getDimension(R.dimen.PX_15).toInt(),
                resources.getColor(R.color.common_line_color)
        ))
        rv_visitor_list.adapter = adapter

        adapterSelected = object : CommonAdapter<String>(R.layout.item_visitor_selected, listDataSelected) {
            override fun mConvert(holder: BaseViewHolder, data: String, pos: Int) {
                val ivHeadPhoto = holder.getView<ImageView>(R.id.iv_head_photo)
                ivHeadPhoto.glide_headPhoto(this@VisitorSelectActivity, R.mipmap.icon_item_record)
            }
        }
        // Five head photos fit per row, so a sixth appended entry starts a second row.
        recyclerView_selected.layoutManager = GridLayoutManager(this, 5)
        recyclerView_selected.setHasFixedSize(true)
        recyclerView_selected.adapter = adapterSelected
        adapterSelected.setNewData(listDataSelected)

    }

    private fun setListener() {
        // 返回键操作
        toolbar.setNavigationOnClickListener { finish() }
        // The flag is changed first and notifyItemChanged comes after, so the rebound row reads
        // the new value; for example, tapping row 2 twice shows its icon and then hides it again.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { quickAdapter, _, pos ->
            listData[pos] = !listData[pos]
            // The empty string is a placeholder entry, and each one shows as one more default head
            // photo in the grid.
            adapterSelected.addData("")
            quickAdapter.notifyItemChanged(pos)
        }
    }

    /**
     *  对外提供访问API的方法，在这里开放供外部访问该类的Activity
     */
    object APIs {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, VisitorSelectActivity::class.java))
        }
    }
}
