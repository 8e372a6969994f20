package com.telmeno.pspsyhelper.util

import com.telmeno.pspsyhelper.App
import com.telmeno.pspsyhelper.api.bean.test.PostAllPaperListResponse.DataBean.ChildrenBean
import com.telmeno.pspsyhelper.core.ACache
import com.telmeno.pspsyhelper.entity.PaperAcacheBean

/**
 * The papers (scales) chosen for the next push, kept in ACache so the choice outlasts the screens
 * and restarts: PaperInfoActivity adds one, MutablePushActivity shows, changes and clears them,
 * PublishThemeActivity clears them once published. A paper is in the list at most once (by
 * PaperID).
 */
object AcachePaperPushUtils {

    private const val KEY = "paper_push_list"
    /**
     * One year in seconds: 60*60*24*365 = 31,536,000. Every save restarts it.
     */
    private const val SAVE_TIME_SEC = 60 * 60 * 24 * 365

    private fun cache(): ACache = ACache.get(App.sAppContext)

    /** The papers chosen, in the order they were added; empty when none. */
    @JvmStatic
    fun getPaperList(): ArrayList<ChildrenBean> {
        val saved = try {
            // Anything stored under the key that is not a PaperAcacheBean reads as no choice.
            cache().getAsObject(KEY) as? PaperAcacheBean
        } catch (e: Exception) {
            null // unreadable (e.g. written by another version): start again
        }
        // A new list, so callers changing it leave the cached value alone.
        return saved?.list?.let { ArrayList(it) } ?: ArrayList()
    }

    /** Replaces the whole choice. */
    @JvmStatic
    fun savePaperList(list: ArrayList<ChildrenBean>) {
        val distinct = ArrayList<ChildrenBean>()
        for (bean in list) {
            // The first of any duplicate PaperIDs is kept, in its place.
            if (distinct.none { it.paperID == bean.paperID }) distinct.add(bean)
        }
        cache().put(KEY, PaperAcacheBean(distinct), SAVE_TIME_SEC)
    }

    /** Adds a paper at the end, unless it is chosen already. */
    @JvmStatic
    fun addOnePaper(bean: ChildrenBean) {
        val list = getPaperList()
        if (list.none { it.paperID == bean.paperID }) {
            list.add(bean)
            savePaperList(list)
        }
    }

    @JvmStatic
    fun removeOnePaper(paperID: String) {
        val list = getPaperList()
        // Written back only when something was removed.
        if (list.removeAll { it.paperID == paperID }) savePaperList(list)
    }

    @JvmStatic
    fun removeAll() {
        // Clearing stores an empty list rather than removing the key.
        savePaperList(ArrayList())
    }
}
