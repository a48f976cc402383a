package com.zomato.crystal.v3.views

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Lays the crystal screen's order-status timeline out as one row: every step the timeline list
 * holds shares the row equally (four steps take a quarter each).
 */
class TimelineSpanConfigProvider(
    private val fragment: Fragment,
) : SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {
    override fun getLayoutSectionCount(position: Int): Int? =
        fragment.view
            ?.findViewById<RecyclerView>(R.id.timeline_recycler_view)
            ?.adapter
            ?.itemCount
            ?.takeIf { it > 0 }
}
