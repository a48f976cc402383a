package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A header over a list that collapses (moves up, out of view) as the list scrolls down and expands
 * as it scrolls back up, by at most its own height.
 */
class ZExpandCollapseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /** How far the header has moved up, from 0 (expanded) to its height (collapsed). */
    private var collapsedBy = 0

    /** Whether a scroll of [dy] has nothing left to move: already collapsed going down, or expanded going up. */
    fun isScrollConsumed(dy: Int): Boolean = (dy > 0 && collapsedBy >= height) || (dy < 0 && collapsedBy <= 0)

    /** The same as [isScrollConsumed] (the form the search page calls). */
    fun isScrollHandled(dy: Int): Boolean = isScrollConsumed(dy)

    /** Moves the header with a scroll of [dy]; near the list's top ([isNearTop]) an upward scroll expands it fully. */
    fun handleScroll(dy: Int, isNearTop: Boolean) {
        if (isNearTop && dy < 0) expand() else moveTo(collapsedBy + dy)
    }

    fun collapse() = moveTo(height)

    fun expand() = moveTo(0)

    /** Ends a half-way move: the header snaps collapsed or expanded, whichever is nearer. */
    fun settle() = if (collapsedBy > height / 2) collapse() else expand()

    /** Expands the header (the same as [expand]). */
    fun resetState() = expand()

    private fun moveTo(offset: Int) {
        collapsedBy = offset.coerceIn(0, height.coerceAtLeast(0))
        translationY = -collapsedBy.toFloat()
    }
}
