/*
 * Shows a vertical list of strings from the item_base_consult_state layout, then switches straight
 * to the empty state. afterCreate calls setAdapter, which builds the adapter over listData and
 * attaches it to the RecyclerView; mConvert binds nothing to each row.
 */
package com.telmeno.pspsyhelper.ui.fragment.consult

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.ui.BaseFragment
import com.telmeno.pspsyhelper.widget.EmptyLayout

class BaseConsultStateFragment : BaseFragment() {
    /**
     * Only handed to the adapter at construction and never reassigned here, so the list starts
     * with zero items.
     */
    private var listData: List<String> = arrayListOf()
    private lateinit var adapter: CommonAdapter<String>

    companion object {
        fun newInstance(): BaseConsultStateFragment {
            val args: Bundle = Bundle()
            val fragment: BaseConsultStateFragment = BaseConsultStateFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<String>(R.layout.item_base_consult_state, listData) {
            override fun mConvert(holder: BaseViewHolder, data: String, position: Int) {

            }
        }
        // view!! throws if afterCreate runs while the fragment has no view.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The empty state is shown without checking listData.
        view!!.findViewById<EmptyLayout>(R.id.emptyLayout).showEmpty()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_consult_state
    }
}
