package com.zomato.ui.android.sticky

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * Pins over the list, in [container], the header of the section its top row belongs to (rows of
 * [stickyClasses], the [key] group), as [StickyHeaderItemDecoration] does, while pinning is on and
 * the [page] supports sticky headers.
 */
class StickyHeaderController(
    container: StickyHeadContainer,
    key: String,
    private var isStickyEnabled: Boolean,
    stickyClasses: List<Class<*>>,
    private val page: StickyHeaderHelper.StickyHeaderListener?,
) : StickyHeaderDecoration() {
    private val pinner = StickyHeaderItemDecoration(container, key, isStickyEnabled, stickyClasses, null)

    override fun setStickyEnabled(enabled: Boolean) {
        isStickyEnabled = enabled
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        pinner.setStickyEnabled(isStickyEnabled && page?.isStickyHeaderSupported() != false)
        pinner.onDrawOver(c, parent, state)
    }
}
