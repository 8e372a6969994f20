/*
 * Base BaseQuickAdapter that gives subclasses a row position counted from the first data item
 * rather than from the first header.
 */
package com.telmeno.pspsyhelper.core

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 通用适配器，位置不计头部布局
 */
abstract class CommonAdapter<T>(layoutId : Int, mData :List<T>?) : BaseQuickAdapter<T, BaseViewHolder>(layoutId, mData) {

    override fun convert(helper: BaseViewHolder, item: T) {
        // With one header view, adapter position 3 becomes selfPosition 2.
        mConvert(helper, item, helper.adapterPosition - headerLayoutCount)
    }

    protected abstract fun mConvert(helper: BaseViewHolder, item: T, selfPosition: Int)
}
