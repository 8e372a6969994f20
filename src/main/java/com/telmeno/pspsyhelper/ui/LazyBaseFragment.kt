package com.telmeno.pspsyhelper.ui

import android.os.Bundle

/**
 * A pager fragment whose content is built by lazyCreate() the first time it is both created and
 * visible to the user.
 */
abstract class LazyBaseFragment : BaseFragment() {

    private var viewReady = false
    private var created = false
    private var savedState: Bundle? = null

    abstract fun lazyCreate(savedInstanceState: Bundle?)

    override fun afterCreate(savedInstanceState: Bundle?) {
        viewReady = true
        savedState = savedInstanceState
        tryLazyCreate()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        tryLazyCreate()
    }

    override fun onDestroyView() {
        viewReady = false
        // Reset so a rebuilt view runs lazyCreate again the next time it is visible.
        created = false
        super.onDestroyView()
    }

    private fun tryLazyCreate() {
        // setUserVisibleHint can arrive before the view exists; viewReady defers the call until
        // afterCreate.
        if (viewReady && !created && userVisibleHint) {
            created = true
            lazyCreate(savedState)
        }
    }
}
