/*
 * Turns alias and tag requests into TagAliasBean objects and passes them, with the application
 * context, to the shared TagAliasOperatorHelper instance. Every call first increments the helper's
 * global sequence counter and sends that value along with the bean. Alias calls mark the bean as
 * an alias action. Tag calls mark it as a tag action and first parse comma-separated input into a
 * set.
 */
package com.telmeno.pspsyhelper.util.jpush

import android.text.TextUtils

import com.telmeno.pspsyhelper.App
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.ToastUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.util.jpush.TagAliasOperatorHelper.TagAliasBean

object JPushUtils{

    fun setAlias(alias: String, action: Int) {
        val tagAliasBean = TagAliasBean()
        tagAliasBean.action = action
        // The counter advances before the empty check, so a rejected alias still uses up a
        // sequence number.
        TagAliasOperatorHelper.sequence++
        tagAliasBean.alias = alias
        if (TextUtils.isEmpty(alias)) {
            return
        }
        tagAliasBean.isAliasAction = true
        TagAliasOperatorHelper.getInstance().handleAction(App.sAppContext, TagAliasOperatorHelper.sequence, tagAliasBean)
    }

    fun deleteAlias() {
        val tagAliasBean = TagAliasBean()
        // deleteAlias, getAlias and deleteTags use the fixed action codes 3, 5 and 4 and send no
        // alias or tags.
        tagAliasBean.action = 3
        TagAliasOperatorHelper.sequence++
        tagAliasBean.isAliasAction = true
        TagAliasOperatorHelper.getInstance().handleAction(App.sAppContext, TagAliasOperatorHelper.sequence, tagAliasBean)
    }

    fun getAlias() {
        val tagAliasBean = TagAliasBean()
        tagAliasBean.action = 5
        TagAliasOperatorHelper.sequence++
        tagAliasBean.isAliasAction = true
        TagAliasOperatorHelper.getInstance().handleAction(App.sAppContext, TagAliasOperatorHelper.sequence, tagAliasBean)
    }

    fun deleteTags() {
        val tagAliasBean = TagAliasBean()
        tagAliasBean.action = 4
        TagAliasOperatorHelper.sequence++
        tagAliasBean.isAliasAction = false
        TagAliasOperatorHelper.getInstance().handleAction(App.sAppContext, TagAliasOperatorHelper.sequence, tagAliasBean)
    }

    fun setTags(tag: String, action: Int) {
        val tags = getInPutTags(tag)
        val tagAliasBean = TagAliasBean()
        tagAliasBean.action = action
        TagAliasOperatorHelper.sequence++
        tagAliasBean.tags = tags
        // Null means parsing already showed an error toast, so nothing is sent.
        if (null == tags) {
            return
        }
        tagAliasBean.isAliasAction = false
        TagAliasOperatorHelper.getInstance().handleAction(App.sAppContext, TagAliasOperatorHelper.sequence, tagAliasBean)
    }

    private fun getInPutTags(tag: String): Set<String>? {
        if (TextUtils.isEmpty(tag)) {
            showToast(R.string.error_tag_empty)
            return null
        }

        // ","隔开的多个 转换成 Set
        val destArray = tag.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val tagSet = LinkedHashSet<String>()
        for (i in destArray.indices) {
            val tagItem = destArray[i]
            if (!ExampleUtil.isValidTagAndAlias(tagItem)) {
                ToastUtil.showToast(R.string.error_tag_gs_empty)
                return null
            }
            // The LinkedHashSet keeps first-seen order and drops repeats: "a,b,a" yields {a, b}.
            tagSet.add(tagItem)
        }

        // This branch is reached with an empty set when the input holds only commas, such as ",,".
        return if (tagSet.isEmpty()) {
            ToastUtil.showToast(R.string.error_tag_empty)
            null
        } else tagSet
    }
}
