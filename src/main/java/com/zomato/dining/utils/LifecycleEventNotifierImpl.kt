package com.zomato.dining.utils

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.interfaces.LifecycleEventListener
import com.zomato.ui.lib.data.interfaces.LifecycleEventNotifier

/**
 * The plain [LifecycleEventNotifier]: it keeps the list it was attached to and passes the screen's
 * lifecycle on to the list's rows that listen ([LifecycleEventListener] view holders).
 */
class LifecycleEventNotifierImpl : LifecycleEventNotifier {
    private var container: Container? = null
    var state: Lifecycle.State? = null
        private set

    override fun attachVideoLifecycle(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: Function1<*, *>,
        minVisibilityRange: Function1<*, *>
    ) {
        container = recyclerView
        dispatchLifecycleEvent(adapter, type)
    }

    /** Tells the attached list's shown rows that the screen is now in [state]. */
    fun dispatchLifecycleEvent(adapter: UniversalAdapter?, state: Lifecycle.State) {
        this.state = state
        val event = when (state) {
            Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
            Lifecycle.State.STARTED -> Lifecycle.Event.ON_PAUSE
            Lifecycle.State.CREATED -> Lifecycle.Event.ON_STOP
            Lifecycle.State.DESTROYED -> Lifecycle.Event.ON_DESTROY
            else -> return
        }
        val list = container ?: return
        for (i in 0 until (adapter?.itemCount ?: 0)) {
            (list.findViewHolderForAdapterPosition(i) as? LifecycleEventListener)?.onLifecycleEvent(event)
        }
    }

    override fun getVisibleAreaOffset(child: View): Float {
        val rect = Rect()
        if (child.height <= 0 || !child.getLocalVisibleRect(rect)) return 0f
        return rect.height().toFloat() / child.height
    }
}
