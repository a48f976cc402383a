package com.zomato.ui.lib.data.interfaces

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/** What a page's list, its decorations and overlays ask of its views. */
interface ViewInteractionProvider {
    /** The frame that overlays are added to. */
    fun getOverlayFrame(): FrameLayout?

    /** How far [child] is moved down, in pixels. */
    fun getChildTranslationY(child: View): Float

    /** The space before the row at [position], in pixels. */
    fun getItemSpacing(position: Int): Int

    /** Plays the media of the rows of [recyclerView] that show enough, in the lifecycle state [type]. */
    fun setupAutoPlay(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: Function1<*, *>,
        minVisibilityRange: Function1<*, *>
    )

    /** Joins [recyclerView] to [adapter] with the list's taps: retry, tab, sort and edit. */
    suspend fun setupRecycler(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter,
        coordinatorLayout: View?,
        doOnRetryTap: (Any?) -> Unit,
        onTabSelected: (Any?) -> Unit,
        doOnSortTap: (Any?) -> Unit,
        doOnEditNpTap: ((Any?) -> Unit)?
    )
}
