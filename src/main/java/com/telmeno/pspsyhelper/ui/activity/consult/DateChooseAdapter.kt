/*
 * Feeds an ExpandableListView with string group labels and, for each group, a list of string child
 * labels. groups and childes are parallel lists: childes[i] holds the children of groups[i], and
 * getChildrenCount and getChild index childes by group position. So childes needs at least as many
 * entries as groups. Row views are recycled, with a holder kept in each view's tag. setNewData
 * swaps both lists without notifying the view.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.telmeno.pspsyhelper.R

class DateChooseAdapter(
    groups: List<String>?,
    childes: List<List<String>>?
) : BaseExpandableListAdapter() {

    var groups: List<String> = groups ?: ArrayList()
    /**
     * With null constructor arguments, groups is empty and childes holds one empty inner list, so
     * getGroupCount returns 0.
     */
    var childes: List<List<String>> = childes ?: mutableListOf(ArrayList())

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childes[groupPosition][childPosition]
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return childes[groupPosition].size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // The ID is the sum of both positions, e.g. group 1, child 2 gives 3.
        return (groupPosition + childPosition).toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Holds the holder of the most recently bound group row; each getGroupView call reassigns it
     * before use.
     */
    lateinit var groupViewHolder: GroupViewHolder
    override fun getGroupView(position: Int, isExpanded: Boolean, converView: View?, parent: ViewGroup?): View {
        var converView = converView
        // findViewById runs only when a row is inflated; recycled rows reuse the holder saved in
        // their tag.
        if (converView == null) {
            converView = LayoutInflater.from(parent?.context).inflate(R.layout.item_date_choose, parent, false)
            groupViewHolder = GroupViewHolder(converView)
            converView.setTag(groupViewHolder)
        } else {
            groupViewHolder = converView.tag as GroupViewHolder
        }
        // The label is trimmed of surrounding whitespace before display.
        groupViewHolder.text_year_month?.text = "${groups[position]}".trim()
        return converView!!
    }

    lateinit var childViewHolder: ChildViewHolder
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        converView: View?,
        parent: ViewGroup?
    ): View {
        var converView = converView
        if (converView == null) {
            converView = LayoutInflater.from(parent?.context).inflate(R.layout.item_date_day_choose, parent, false)
            childViewHolder = ChildViewHolder(converView)
            converView.setTag(childViewHolder)
        } else {
            childViewHolder = converView.tag as ChildViewHolder
        }
        childViewHolder.tv_day?.text =
            "${childes[groupPosition][childPosition]}".trim()
        return converView!!
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Null or empty inputs become empty lists; unlike the constructor, childes then has no inner
     * list at all.
     */
    fun setNewData(groups: List<String>?, childes: List<List<String>>?) {
        this.groups = if (groups.isNullOrEmpty()) ArrayList() else groups
        this.childes = if (childes.isNullOrEmpty()) ArrayList() else childes
    }

    inner class GroupViewHolder(view: View) {
        var text_year_month: TextView? = view.findViewById(R.id.text_year_month)
    }

    inner class ChildViewHolder(view: View) {
        var tv_day: TextView? = view.findViewById(R.id.tv_day)
    }
}
