package com.zomato.dining.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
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
}
