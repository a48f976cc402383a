package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The header that sticks over the top of a page. */
class StickyHeaderOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        /** Lays [view] out and draws it again (after its content changed). */
        @JvmStatic
        fun refreshOverlay(view: StickyHeaderOverlay) {
            view.requestLayout()
            view.invalidate()
        }
    }
}
