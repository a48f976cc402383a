/*
 * Grid layout manager with 12 spans whose span sizes come from the given layout config, with
 * predictive item animations turned off.
 */
package com.library.zomato.ordering.home

import android.content.Context

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class HomeListFragmentSetRecyclerView2(context: Context, layoutConfig: HomeListSpanLayoutConfig?) :
    SpanLayoutConfigGridLayoutManager(
        context,
        12,
        spanLayoutConfigProvider = layoutConfig,
    ) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
