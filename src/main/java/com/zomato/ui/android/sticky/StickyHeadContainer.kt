package com.zomato.ui.android.sticky

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container of a list's sticky header: it shows the header of the section at the top of the
 * list; [DataCallback] hears when the header shows or hides and when it should show another row.
 */
open class StickyHeadContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Hears the sticky header's changes. */
    interface DataCallback {
        fun onVisibilityChanged(isVisible: Boolean)

        /** The header should now show the row at [position]. */
        fun onDataChanged(position: Int)
    }

    /** Hears the header's taps and its pinning. */
    interface HeaderListener

    var dataCallback: DataCallback? = null
        private set

    fun setDataCallback(callback: DataCallback?) {
        dataCallback = callback
    }

    /** Drops the header shown (hidden until the list shows a section's header again). */
    fun resetStickyView() {
        removeAllViews()
        visibility = GONE
        dataCallback?.onVisibilityChanged(false)
    }
}
