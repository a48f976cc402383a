package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A header that folds up as its list scrolls down and opens again as it scrolls back to the top:
 * it moves up by the scrolled distance, at most its own height.
 */
class ZExpandCollapseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** How far the layout is folded, from 0 (open) to its height (folded). */
    private var offset = 0f

    /** Folds by [dy]; it opens fully once the list's first row shows again ([isFirstRowVisible]). */
    fun handleScroll(dy: Int, isFirstRowVisible: Boolean) {
        offset = if (isFirstRowVisible && dy < 0) 0f else (offset + dy).coerceIn(0f, height.toFloat())
        translationY = -offset
    }

    /** True when the layout cannot move by [dy] any more (folded on a downward scroll, open on an upward one). */
    fun isScrollHandled(dy: Int): Boolean = (dy > 0 && offset >= height) || (dy < 0 && offset <= 0f)

    /** Ends a fold half way: the layout snaps folded or open, whichever is nearer. */
    fun settle() {
        offset = if (offset > height / 2f) height.toFloat() else 0f
        animate().translationY(-offset).start()
    }

    fun collapse() {
        offset = height.toFloat()
        translationY = -offset
    }

    /** Opens the layout. */
    fun resetState() {
        offset = 0f
        translationY = 0f
    }
}
