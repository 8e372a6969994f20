/*
 * Builds the emoji keyboard pages for MessageDetailActivity. run() first has the activity parse
 * its emoji resource into emojiData, then on App.mainExecutor inflates one grid page per list in
 * emojiData and hands all pages to emojiBanner. Each page gets its own CommonAdapter, stored in
 * activity.emojiAdapter before its click listener is attached, so the field ends up holding the
 * last page's adapter. Cells whose unicode is -1 show a delete image and the other cells show
 * emoji text. Clicking a cell either inserts the emoji into contentEdit at the cursor or sends
 * delete key events to it.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cn.bingoogolapple.bgabanner.BGABanner

import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.App
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.entity.EmojiBean
import com.telmeno.pspsyhelper.extension.glide_normal

class EmojiInitRunnable(val activity: MessageDetailActivity) : Runnable {

    override fun run() {
        // This must finish before the loop below reads activity.emojiData. It runs on whichever
        // thread executes this runnable, and only the view work is posted to App.mainExecutor.
        activity.parseEmojiResourse()
        App.mainExecutor.execute {
            val emojiViews = ArrayList<View>()
            for (pageEmojis in activity.emojiData) {
                val pageView = View.inflate(activity, R.layout.layout_recyclerview_emoji, null)
                // The field is reassigned once per page. The click listener set further down reads
                // the field again right away, so it attaches to the adapter just created.
                activity.emojiAdapter = object : CommonAdapter<EmojiBean>(R.layout.item_emoji_recycler, pageEmojis) {
                    override fun mConvert(holder: BaseViewHolder, data: EmojiBean, position: Int) {
                        val emojiTextView = holder.getView<TextView>(R.id.emojiText)
                        val container = activity.findViewById<FrameLayout>(R.id.emojiContainer)
                        val s = emojiTextView.textSize * 1.327
                        // The container height left after four text rows and a fixed 60 is split
                        // into five gaps. For example, height 600, padding 10+10 and textSize 40
                        // give s = 53.08, which becomes 53. Then (600 - 73*4 - 60)/5 = 49 px top
                        // margin, using integer division.
                        val height = ((container.layoutParams.height) - (emojiTextView.paddingTop + emojiTextView.paddingBottom + s.toInt()) * 4 - 60) / 5
                        val layoutParams = emojiTextView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = height
                        if (data.unicode == -1) {
                            val deleteImg = holder.getView<ImageView>(R.id.emojiDelete)
                            val deleteLayoutParams = deleteImg.layoutParams as ConstraintLayout.LayoutParams
                            deleteLayoutParams.topMargin = height
                            holder.getView<ImageView>(R.id.emojiDelete).glide_normal(mContext, R.mipmap.pic_emoji_delete)
                        } else {
                            // Character.toChars turns the code point into UTF-16 chars, which is a
                            // surrogate pair for code points above U+FFFF.
                            holder.setText(R.id.emojiText, String(Character.toChars(data.unicode)))
                            // Clears any delete image left on a recycled holder.
                            holder.getView<ImageView>(R.id.emojiDelete).setImageResource(0)
                        }
                    }
                }
                // There are seven columns per row. With the click check below, index 27 is the
                // 28th cell, the last one in row four.
                pageView.findViewById<RecyclerView>(R.id.emojiRecyclerView).layoutManager = GridLayoutManager(activity, 7, GridLayoutManager.VERTICAL, false)
                pageView.findViewById<RecyclerView>(R.id.emojiRecyclerView).setHasFixedSize(true)
                pageView.findViewById<RecyclerView>(R.id.emojiRecyclerView).adapter = activity.emojiAdapter
                emojiViews.add(pageView)
                // The position is within the page's own list, so the check against 27 applies on
                // every page. The delete path calls onKeyDown and onKeyUp directly with the
                // activity's stored key events instead of editing the text here.
                activity.emojiAdapter.setOnItemClickListener { adapter, view, position ->
                    if (position != 27) {// 不是最后的删除按钮
                        activity.findViewById<EditText>(R.id.contentEdit).editableText.insert(activity.findViewById<EditText>(R.id.contentEdit).selectionStart, view.findViewById<TextView>(R.id.emojiText).text)
                    } else {
                        activity.findViewById<EditText>(R.id.contentEdit).onKeyDown(KeyEvent.KEYCODE_DEL, activity.deleteKeyEventDown)// 给输入框设置删除事件
                        activity.findViewById<EditText>(R.id.contentEdit).onKeyUp(KeyEvent.KEYCODE_DEL, activity.deleteKeyEventUp)
                    }
                }
            }
            // Each page inflated above becomes one swipeable banner page, in emojiData order.
            activity.findViewById<BGABanner>(R.id.emojiBanner).setData(emojiViews)
        }
    }
}
