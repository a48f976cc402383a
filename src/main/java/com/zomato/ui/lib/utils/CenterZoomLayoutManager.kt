/*
 * Scales each row of a horizontal list by its distance from the list's centre, so the centred row
 * stays full size. The base manager places or moves the rows first, after every layout pass and
 * every horizontal scroll, and then the rows now on screen are rescaled.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/** A horizontal list whose rows shrink (down to [1 - shrinkAmount]) the farther they sit from its centre. */
class CenterZoomLayoutManager @JvmOverloads constructor(
    context: Context,
    private val shrinkAmount: Float = 0.15f,
) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        zoomChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollHorizontallyBy(dx, recycler, state).also { zoomChildren() }

    private fun zoomChildren() {
        val centre = width / 2f
        // Before the list is measured its width is zero, so this return avoids dividing by zero
        // below.
        if (centre == 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCentre = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            // Distance is a fraction of half the width, capped at 1: for width 1000 and a child
            // centred at 250, 250/500 = 0.5 gives 0.925, and rows at or past an edge stay at 0.85.
            val scale = 1 - shrinkAmount * min(1f, abs(centre - childCentre) / centre)
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
