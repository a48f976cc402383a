package com.zomato.ui.lib.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Views built ahead of time for the snippets of a list: [preCacheViews] says how many of each
 * snippet type to keep; a snippet's view helper ([SnippetViewCache]) holds them until released.
 */
object ViewCachingUtils {
    /** How many views to build ahead for each snippet type. */
    val cacheCounts = HashMap<String, Int>()

    /**
     * Keeps [counts] views of each snippet type ready for [recyclerView] of [fragment]: the list
     * keeps that many views off screen instead of building them again (while the page is added).
     */
    @JvmStatic
    fun preCacheViews(counts: Map<String, Int>, recyclerView: RecyclerView, fragment: Fragment) {
        if (!fragment.isAdded) return
        cacheCounts.putAll(counts)
        recyclerView.setItemViewCacheSize(cacheCounts.values.sum())
    }
}

/** The views of one snippet type built ahead of time; [release] drops them with their page. */
open class SnippetViewCache {
    val views = ArrayList<View>()

    /** Hands out a cached view, if one is left. */
    fun take(): View? = views.removeLastOrNull()

    fun release() = views.clear()
}
