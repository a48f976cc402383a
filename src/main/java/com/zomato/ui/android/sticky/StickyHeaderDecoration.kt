package com.zomato.ui.android.sticky

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list decoration that pins a section's header over the list; the page can turn the pinning off for a while. */
abstract class StickyHeaderDecoration : RecyclerView.ItemDecoration() {
    abstract fun setStickyEnabled(enabled: Boolean)

    /** The header and footer views drawn last, kept to be drawn again until the list changes. */
    var cachedHeader: View? = null
    var cachedFooter: View? = null
}
