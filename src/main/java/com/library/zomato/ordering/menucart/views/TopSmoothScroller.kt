/*
 * Smooth scroller whose speed is derived from screen density and constants in
 * CartActionBottomSheet.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context?) :
    LinearSmoothScroller(context) {
    // Snaps the target item to the start of the list.
    override fun getVerticalSnapPreference(): Int {
        return -1
    }

    override fun calculateSpeedPerPixel(metrics: DisplayMetrics?): Float {
        // The time per pixel is SCROLL_SPEED divided by densityDpi, so denser screens spend less
        // time on each pixel. Null metrics fall back to DEFAULT_DENSITY_DPI.
        return CartActionBottomSheet.SCROLL_SPEED /
            (metrics?.densityDpi ?: CartActionBottomSheet.DEFAULT_DENSITY_DPI)
    }
}
