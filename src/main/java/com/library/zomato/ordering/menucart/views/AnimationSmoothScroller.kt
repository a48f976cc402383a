package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls the customisation sheet's list until row [position] sits at the top, under the sticky header. */
class AnimationSmoothScroller(val fragment: BaseMenuCustomizationFragment, val position: Int, context: Context?) :
    LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        val header = if (fragment.stickyHeadContainer.visibility == View.VISIBLE) fragment.stickyMenuHeader.height else 0
        return super.calculateDtToFit(viewStart, viewEnd, boxStart + header, boxEnd, snapPreference)
    }
}
