/*
 * Shows a bottom-anchored popup that lists the strings given to the constructor and reports which
 * row was tapped. Construction inflates the layout, builds the popup window at full width and
 * content height, then binds the adapter and click handlers, so the popup is ready once the
 * constructor returns. A row tap passes its position and view to the registered listener, if there
 * is one, and then closes the popup. The cancel view only closes it. Register the listener before
 * calling show() so that taps are reported.
 */
package com.telmeno.pspsyhelper.widget.pop.common

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.widget.pop.CommonPopupWindow
import kotlinx.android.synthetic.main.pop_common_bottom.view.*

class PopCommonBottom(var context: Context, private val mParent: View, vararg array: String) :
         View.OnClickListener
{
    private lateinit var adapter: CommonAdapter<String>
    private var listData: MutableList<String> = arrayListOf()
    private lateinit var mView: View
    private lateinit var mCommonPopupWindow: CommonPopupWindow
    private var tvCancel: TextView? = null
    init {
        // The vararg array is copied into listData here, before init() runs, because setAdapter()
        // hands listData to the adapter. An empty vararg gives an empty list.
        listData = array.toMutableList()
        init()
    }
    private fun init()
    {
        mView = LayoutInflater.from(context).inflate(R.layout.pop_common_bottom,null)
        tvCancel = mView.findViewById(R.id.tvCancel)

        mCommonPopupWindow = 
        CommonPopupWindow.Builder(context)
                .setView(mView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.pop_takephoto_bottombar)
                .create()
        // setAdapter must run before setListener, because setListener reads the lateinit adapter
        // and would throw if it were not yet assigned.
        setAdapter()
        setListener()
    }

    private fun setAdapter()
    {
        adapter = object :CommonAdapter<String>(R.layout.item_pop_common_bottom,listData){
            override fun mConvert(holder: BaseViewHolder, data: String, position: Int) {
                holder.setText(R.id.tvItem,data)
            }
        }
        mView.recyclerView.setHasFixedSize(true)
        mView.recyclerView.layoutManager = LinearLayoutManager(context)
        mView.recyclerView.adapter = adapter
    }

    private fun setListener()
    {
        tvCancel?.setOnClickListener(this)
        // The listener is called before dismiss, so with a null listener a tap still closes the
        // popup.
        adapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                onPopClickListener?.onItemClick(position,view)
                mCommonPopupWindow.dismiss()
            }
        })
    }

    override fun onClick(v: View)
    {
        // Only the cancel view is registered with this click listener, so any other id falls
        // through with no effect.
        when(v.id)
        {
            R.id.tvCancel->{
                mCommonPopupWindow.dismiss()
            }
        }
    }

    // Stays null until setOnPopClickListener is called, and taps made before then are not
    // reported.
    private var onPopClickListener:OnPopClickListener ? = null

    public interface OnPopClickListener{
         fun onItemClick(positon:Int,view: View)
    }

    public fun setOnPopClickListener( onPopClickListener: OnPopClickListener){
        this.onPopClickListener = onPopClickListener
    }

    // Anchors the popup at the bottom of mParent's window with zero x and y offsets; mParent is
    // used only as that anchor.
    public fun show(){
        mCommonPopupWindow.showAtLocation(mParent,Gravity.BOTTOM,0,0)
    }


}
