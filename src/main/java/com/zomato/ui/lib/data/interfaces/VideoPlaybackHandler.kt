package com.zomato.ui.lib.data.interfaces

import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/** Passes a page's lifecycle state to the videos of its list. */
object VideoPlaybackHandler {
    private val controller = CommonsBaseAnimControllerImpl()

    /**
     * Moves the rows of [container] (showing [adapter]'s data, inside [scrollContainer]) to [state]:
     * those at least [minVisiblePercent]% in view play while the page ([host]) is resumed and stop
     * when it is only started.
     */
    @JvmStatic
    fun dispatchLifecycleState(
        host: Any?,
        container: Container,
        adapter: UniversalAdapter?,
        state: Lifecycle.State,
        scrollContainer: View?,
        minVisiblePercent: Int
    ) = controller.handleContainerPlayback(state, adapter, container, scrollContainer, { _: Any? -> 0 }, { _: Any? -> minVisiblePercent })
}
