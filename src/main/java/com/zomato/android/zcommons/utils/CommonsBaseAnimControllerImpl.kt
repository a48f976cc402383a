/*
 * Turns lifecycle states and on-screen visibility into change payloads of a UniversalAdapter
 * behind a RecyclerView. updateAdapterState sends one state to every item. handleContainerPlayback
 * measures each attached child against the visible window of the scrolling view and sends each
 * child either the given state or STARTED. trackVisibleItems collects, on the main thread, the
 * data of children that are fully on screen. The untyped function parameters are invoked through a
 * private unchecked cast, so each must accept the argument its call site passes.
 */
package com.zomato.android.zcommons.utils

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseinterface.CommonsBaseAnimController
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The [CommonsBaseAnimController] that list screens delegate to. Lifecycle states reach the items
 * as change payloads of the adapter ([updateAdapterState]), so a bound item view can start, pause
 * or stop its animation or media.
 */
open class CommonsBaseAnimControllerImpl : CommonsBaseAnimController {

    override val keyboardVisibilityLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /** Sends the lifecycle state [type] to every item of [universalAdapter]. */
    fun updateAdapterState(universalAdapter: UniversalAdapter?, type: Lifecycle.State) {
        val adapter = universalAdapter ?: return
        // The state is the change payload, so binding code can tell it apart from a full refresh;
        // an empty adapter gets no notification.
        if (adapter.itemCount > 0) adapter.notifyItemRangeChanged(0, adapter.itemCount, type)
    }

    override fun handleContainerPlayback(
        type: Lifecycle.State,
        universalAdapter: UniversalAdapter?,
        recyclerView: Container,
        scrollContainer: View?,
        excludeArea: Function1<*, *>,
        minVisibilityRange: Function1<*, *>,
    ) {
        val adapter = universalAdapter ?: return
        // The Container is cast through Any; when it is not a RecyclerView, nothing is notified.
        val list = (recyclerView as Any) as? RecyclerView ?: return
        // excludeArea gets the list and returns the pixels to cut from the top of the visible
        // window; a result that is not a number counts as 0.
        val covered = (excludeArea.call(list) as? Number)?.toInt() ?: 0
        val bounds = Rect()
        // The window is the scroll container's on-screen rect when one is given, else the list's
        // own; a view with no visible part notifies no item.
        if (!(scrollContainer ?: list).getGlobalVisibleRect(bounds)) return
        bounds.top += covered
        for (index in 0 until list.childCount) {
            val child = list.getChildAt(index)
            val position = list.getChildAdapterPosition(child)
            // Children being laid out or removed have no adapter position and are skipped.
            if (position == RecyclerView.NO_POSITION) continue
            val minimum = (minVisibilityRange.call(child) as? Number)?.toFloat() ?: 0f
            val shown = visiblePercentage(child, bounds)
            // With minimum 50, a child 30% shown gets STARTED and one 60% shown gets type; a child
            // not shown at all always gets STARTED, even when minimum is 0.
            val state = if (shown > 0f && shown >= minimum) type else Lifecycle.State.STARTED
            adapter.notifyItemChanged(position, state)
        }
    }

    override suspend fun trackVisibleItems(
        recyclerView: RecyclerView,
        universalAdapter: UniversalAdapter,
        logger: View?,
        getViewHolder: Function1<*, *>,
        getView: Function1<*, *>,
        getData: Function1<*, *>,
        getAdapterData: Function1<*, *>?,
    ): List<Any> = withContext(Dispatchers.Main) {
        val seen = mutableListOf<Any>()
        for (index in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(index)
            // A child without a holder is skipped; getView may pick a sub-view whose visibility
            // decides, else the child itself is measured.
            val holder = getViewHolder.call(child) ?: continue
            val view = getView.call(holder) as? View ?: child
            // Only fully visible views count: a view 99.5% shown is left out.
            if (getVisiblePercentage(view) < FULLY_VISIBLE) continue
            val position = recyclerView.getChildAdapterPosition(child)
            // Data comes from the holder first, else from the adapter by position; NO_POSITION
            // (-1) fails the range check, so the child is skipped.
            val data = getData.call(holder)
                ?: getAdapterData?.takeIf { position in 0 until universalAdapter.itemCount }?.call(position)
                ?: continue
            seen += data
        }
        (logger as? TextView)?.text = seen.size.toString()
        seen
    }

    override fun getVisiblePercentage(child: View): Float {
        val area = child.width.toFloat() * child.height
        val visible = Rect()
        // Views of zero size, and views with no visible part, report 0.
        if (area <= 0f || !child.getLocalVisibleRect(visible)) return 0f
        // A 100x200 view with a 100x50 part visible gives 5000 / 20000 * 100 = 25.
        return visible.width() * visible.height() / area * FULLY_VISIBLE
    }

    /** The percentage of [child]'s area inside [bounds] (screen coordinates). */
    private fun visiblePercentage(child: View, bounds: Rect): Float {
        val area = child.width.toFloat() * child.height
        val rect = Rect()
        // Rect.intersect clips rect to bounds in place and returns false when they do not overlap.
        if (area <= 0f || !child.getGlobalVisibleRect(rect) || !rect.intersect(bounds)) return 0f
        return rect.width() * rect.height() / area * FULLY_VISIBLE
    }

    /**
     * The parameter type is erased, so each caller must supply a function that accepts what its
     * call site passes.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Function1<*, *>.call(argument: Any?): Any? = (this as (Any?) -> Any?)(argument)

    private companion object {
        const val FULLY_VISIBLE = 100f
    }
}
