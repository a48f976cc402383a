package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The footer that sticks over the bottom of a page; an update it cannot show yet waits in [pendingUpdate]. */
class StickyFooterOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** An update held until the view is ready for it (run by [runPendingUpdate]). */
    var pendingUpdate: Runnable? = null

    companion object {
        /** Runs [view]'s pending update, once. */
        @JvmStatic
        fun runPendingUpdate(view: StickyFooterOverlay) {
            val update = view.pendingUpdate ?: return
            view.pendingUpdate = null
            update.run()
        }
    }
}
