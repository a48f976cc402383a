package com.zomato.ui.lib.data.interfaces

import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/** A screen whose list plays videos: it ties the list's rows to its lifecycle and says how much of a row shows. */
interface LifecycleEventNotifier {
    /**
     * The rows of [recyclerView] (shown by [adapter], inside [view]) follow the screen's lifecycle from
     * state [type] on; [excludeArea] and [minVisibilityRange] say what part of the list hides rows and how
     * much of a row must show for it to play.
     */
    fun attachVideoLifecycle(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: Function1<*, *>,
        minVisibilityRange: Function1<*, *>
    )

    /** The share (0 to 1) of [child] that shows on screen. */
    fun getVisibleAreaOffset(child: View): Float
}
