package com.zomato.ui.lib.data.tab

import android.animation.ArgbEvaluator
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Fades [view] out as the app bar collapses (fully shown when open), tells [onOffsetChanged] of
 * each move and [onStateChanged] when the bar opens fully or closes. [evaluator] is the page's
 * colour blender, for colours that follow the bar.
 */
class AppBarScrollHandler(
    private val view: View,
    val evaluator: ArgbEvaluator,
    private val onOffsetChanged: () -> Unit,
    private val onStateChanged: () -> Unit,
) : TabConfigData() {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int, stateChanged: Boolean) {
        val range = appBarLayout.totalScrollRange
        view.alpha = if (range == 0) 1f else 1f - abs(verticalOffset).toFloat() / range
        onOffsetChanged()
        if (stateChanged) onStateChanged()
    }
}
