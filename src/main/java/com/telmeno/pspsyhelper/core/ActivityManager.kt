/*
 * Keeps a process-wide stack of activities so other code can find, check or finish them by simple
 * class name. Activities appear in it only through addActivity and leave only through
 * removeActivity. The single shared copy is reached through instance.
 */
package com.telmeno.pspsyhelper.core

import android.app.Activity
import android.util.Log

import java.util.Stack

// Activity 管理
class ActivityManager private constructor() {

    /**
     * Stack extends Vector, so each single call is synchronized, but the forEach loops below are
     * not.
     */
    private val stack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        stack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        stack.remove(activity)
    }

    /**
     * Compares simple class names and returns the earliest-added match, or null when none matches.
     */
    fun getActivity(className: String): Activity? {
        stack.forEach {
            if (it.javaClass.simpleName == className) {
                return it
            }
        }
        return null
    }

    /**
     * Throws EmptyStackException when nothing has been added.
     */
    fun getTopActivity(): Activity {
        return stack.lastElement()
    }

    fun checkExist(className: String): Boolean {
        var isExist = false
        stack.forEach {
            if (it.javaClass.simpleName == className) {
                isExist = true
            }
        }
        Log.e("ActivityManager", "${className}是否存在栈中：$isExist")
        return isExist
    }

    /**
     * This only calls finish. Entries stay in the stack until removeActivity is called for each
     * one.
     */
    fun clearAllActivitys() {
        if (stack.isNotEmpty()) {
            stack.forEach {
                if (!it.isFinishing) {
                    it.finish()
                }
            }
        }
    }

    private object Holder {
        val INSTANCE = ActivityManager()
    }


    companion object {
        /**
         * The synchronized lazy wraps Holder, whose INSTANCE is already created once, when the
         * Holder class is initialized.
         */
        val instance: ActivityManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Holder.INSTANCE
        }
    }
}
