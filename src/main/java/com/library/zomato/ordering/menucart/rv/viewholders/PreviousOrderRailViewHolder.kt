/*
 * Rebuilds the rail on each bind: old rows are cleared, then one TextView per title is added in
 * list order.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData

/** Shows a [PreviousOrderRailRVData]: one row per item, up to its limit. */
class PreviousOrderRailViewHolder(private val rail: LinearLayout) : RecyclerView.ViewHolder(rail) {
    fun bindData(data: PreviousOrderRailRVData) {
        rail.removeAllViews()
        // maxLimit 2 with five titles shows the first two; zero or less shows all.
        val shown = if (data.maxLimit > 0) data.itemTitles.take(data.maxLimit) else data.itemTitles
        shown.forEach { title -> rail.addView(TextView(rail.context).apply { text = title }) }
    }
}
