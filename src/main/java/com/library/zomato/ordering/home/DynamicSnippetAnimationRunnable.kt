package com.library.zomato.ordering.home

import android.app.Activity
import com.library.zomato.ordering.home.data.DynamicSnippetAnimationConfig

/** Plays a queued snippet animation of the home list: the row [config] names fades and slides in. */
class DynamicSnippetAnimationRunnable(
    private val activity: Activity,
    private val fragment: HomeListFragment,
    private val config: DynamicSnippetAnimationConfig,
) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed || !fragment.isAdded) return
        val row = fragment.recyclerView?.findViewHolderForAdapterPosition(config.vIndex)?.itemView ?: return
        row.alpha = 0f
        row.translationY = row.height / 4f
        row.animate().alpha(1f).translationY(0f).setDuration(400L).start()
    }
}
