package com.library.zomato.ordering.home

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Helpers of the home list's scroll-to-top tag. */
object HomeListUtils {
    private const val FADE_DURATION_MS = 200L

    /** The list position of the [rank]-th row (counted from 1); null without a rank, -1 past the list's end. */
    fun getPositionOfRank(rank: Int?, items: List<UniversalRvData>): Int? {
        rank ?: return null
        return if (rank in 1..items.size) rank - 1 else -1
    }

    /** Fades [view] in ([show]) or out, leaving it gone once faded out. */
    fun animateVisibility(view: View?, show: Boolean) {
        view ?: return
        view.animate().cancel()
        if (show) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(FADE_DURATION_MS).start()
        } else {
            view.animate().alpha(0f).setDuration(FADE_DURATION_MS).withEndAction { view.visibility = View.GONE }.start()
        }
    }
}
