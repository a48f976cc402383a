package com.zomato.dining.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.ui.atomiclib.data.interfaces.AnimatableItem
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/**
 * The list helper that the search and listing pages delegate to: it plays the media of the rows
 * that show ([setupAutoPlay]) and joins a list to its adapter ([setupRecycler]).
 */
open class BaseAnimControllerImpl : CommonsBaseAnimControllerImpl() {
    /** The list position of the last row animated in; -1 after the list is replaced, so rows animate in again. */
    var lastAnimatedPosition: Int = -1

    /** How far [child] is moved from its place in the list now (e.g. while it animates in). */
    fun getViewTranslation(child: View): Float = child.translationY


    /** Gives the rows of [recyclerView] that show enough the state [type]; see [handleContainerPlayback]. */
    fun setupAutoPlay(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: Function1<*, *>,
        minVisibilityRange: Function1<*, *>
    ) = handleContainerPlayback(type, adapter, recyclerView, view, excludeArea, minVisibilityRange)

    /**
     * Shows [adapter] in [recyclerView]; when the list asks for its next part (its end was shown,
     * or its failed load-more row tapped) [doOnRetryTap] runs.
     */
    suspend fun setupRecycler(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter,
        coordinatorLayout: View?,
        doOnRetryTap: (Any?) -> Unit,
        onTabSelected: (Any?) -> Unit,
        doOnSortTap: (Any?) -> Unit,
        doOnEditNpTap: ((Any?) -> Unit)?
    ) {
        recyclerView.adapter = adapter
        adapter.setListener(object : UniversalAdapter.AdapterListener {
            override fun onLoadMore() = doOnRetryTap(null)
        })
    }

    /**
     * Fades in the shown rows of [adapter] that ask to animate ([AnimatableItem.shouldAnimate])
     * and lie after [lastAnimatedPosition]; each animated row's data goes to [applyPayloads] and
     * then [onAddingFinished]. [isAnimationRunning] is told when the pass starts and ends.
     */
    suspend fun animateListUpdate(
        view: RecyclerView,
        adapter: UniversalAdapter,
        optionalView: View?,
        isAnimationRunning: Function1<Boolean, Unit>,
        onAddingFinished: Function1<UniversalRvData, Unit>,
        onRemovingFinished: Function1<Int, Unit>,
        applyPayloads: Function1<UniversalRvData, Unit>?
    ) = withContext(Dispatchers.Main) {
        isAnimationRunning(true)
        adapter.items.forEachIndexed { position, item ->
            if (position <= lastAnimatedPosition || (item as? AnimatableItem)?.shouldAnimate != true) return@forEachIndexed
            view.findViewHolderForAdapterPosition(position)?.itemView?.let { row ->
                row.alpha = 0f
                row.animate().alpha(1f).setDuration(ROW_FADE_MILLIS).start()
            }
            lastAnimatedPosition = position
            applyPayloads?.invoke(item)
            onAddingFinished(item)
        }
        isAnimationRunning(false)
    }

    /**
     * Reports an impression for the data of each row of [recyclerView] that shows completely (see
     * [trackVisibleItems]; [logger] as there); [onTracked] then gets the tracked data, or
     * [onFailure] the error when the scan fails.
     */
    suspend fun trackCompletelyVisibleItems(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter,
        logger: View?,
        onTracked: (List<Any>) -> Unit = {},
        onFailure: (Throwable) -> Unit = {}
    ) {
        val seen = try {
            trackVisibleItems(
                recyclerView, adapter, logger,
                { child: View -> recyclerView.getChildViewHolder(child) },
                { holder: RecyclerView.ViewHolder -> holder.itemView },
                { holder: RecyclerView.ViewHolder -> adapter.items.getOrNull(holder.adapterPosition) },
                null
            )
        } catch (e: Exception) {
            onFailure(e)
            return
        }
        val tracker = AtomicInit.provider?.getTrackingProvider()
        seen.forEach { tracker?.trackImpression(it) }
        onTracked(seen)
    }

    /** Sends the page's visibility [state] to the rows of [recyclerView] (media play only while it shows). */
    fun dispatchVisibilityState(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter?,
        state: Lifecycle.State?,
        scrollContainer: View?
    ) {
        state ?: return
        if (recyclerView is Container) {
            handleContainerPlayback(state, adapter, recyclerView, scrollContainer, { _: Any? -> 0 }, { _: Any? -> 0 })
        } else {
            updateAdapterState(adapter, state)
        }
    }

    private companion object {
        const val ROW_FADE_MILLIS = 300L
    }
}
