/*
 * Shows a bottom popup that lists the given strings and reports the text of a tapped row. The init
 * block inflates the layout, wires the RecyclerView adapter and click handler, and then builds the
 * popup window, so everything is ready before show() is called. Unlike a menu that closes on
 * selection, tapping a row here does not dismiss the popup.
 */
package com.telmeno.pspsyhelper.widget.pop.common

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.widget.pop.CommonPopupWindow

class PopSimpleList(var context: Context, var parent: View, var listData: List<String>) {

    private var mCommonPopupWindow: CommonPopupWindow? = null
    private var mView: View
    private lateinit var adapter: CommonAdapter<String>
    private lateinit var recyclerView: RecyclerView

    init {
        mView = LayoutInflater.from(context).inflate(R.layout.popup_simple_list, null)
        recyclerView = mView.findViewById<RecyclerView>(R.id.recyclerView)
        // setAdapter must come before setListener, because setListener reads the lateinit adapter.
        setAdapter()
        setListener()
        // mCommonPopupWindow is declared nullable, but it is assigned here on every construction,
        // so the safe call in show() always has a value.
        mCommonPopupWindow = CommonPopupWindow.Builder(context)
                .setView(mView)
                .setOutsideTouchable(true)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.pop_takephoto_bottombar)
                .create()
    }

    private fun setAdapter()
    {
        adapter = object :CommonAdapter<String>(R.layout.item_pop_simple_list,listData)
        {
            override fun mConvert(holder: BaseViewHolder, data: String, position: Int) {
                holder. setText(R.id.tvItemname, data)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun setListener()
    {
        adapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener
        {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

                    // The item is looked up in listData by the adapter position. For example,
                    // position 2 of ["a","b","c"] passes "c". The popup stays open afterwards.
                    onPopClickListener?.onClikcDelete(view,listData[position])

            }
        })
    }

    public fun setOnPopClickListener( onPopClickListener: OnPopClickListener){
        this.onPopClickListener = onPopClickListener
    }
    /**
     * Null until setOnPopClickListener is called, and taps made before then are ignored.
     */
    private var onPopClickListener:OnPopClickListener ? = null
    public interface OnPopClickListener{
        fun onClikcDelete(view: View
                      ,itemData:String)
    }
    public fun show(){
        // Anchors the popup at the bottom of parent's window with no offset.
        mCommonPopupWindow?.showAtLocation(parent,Gravity.BOTTOM,0,0)
    }

}
