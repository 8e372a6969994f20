package com.telmeno.pspsyhelper.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmeno.pspsyhelper.core.MessageEventBus
import com.trello.rxlifecycle2.components.support.RxFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base of every fragment: inflates getLayoutId(), then afterCreate() once the view exists.
 * The loading dialog is the hosting BaseActivity's. A fragment with @Subscribe methods receives
 * EventBus events while it exists.
 */
abstract class BaseFragment : RxFragment() {

    abstract fun getLayoutId(): Int

    abstract fun afterCreate(savedInstanceState: Bundle?)

    private val subscribes by lazy { javaClass.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (subscribes) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Pairs with the register in onCreate, under the same check.
        if (subscribes) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * attachToRoot is false because the fragment manager adds the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        afterCreate(savedInstanceState)
    }

    /** Hook for an EventBus event a subclass receives; nothing by default. */
    open fun onMessageEvent(eventBus: MessageEventBus) {}

    @JvmOverloads
    fun showLoadingDialog(msg: String? = null, cancelable: Boolean = true) {
        (activity as? BaseActivity)?.showLoadingDialog(msg, cancelable)
    }

    fun dismissLoadingDialog() {
        (activity as? BaseActivity)?.dismissLoadingDialog()
    }
}
