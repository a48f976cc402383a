/*
 * Answers the spacing decoration's per-row question with a bottom gap, reading the adapter's item
 * count at each call so the gap follows rows being added or removed.
 */
package com.library.zomato.ordering.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration

/** The home list's row spacing: [spacing] below each row of [adapter] but the last. */
class HomeSpacingConfigV2(
    private val spacing: Int,
    private val adapter: UniversalAdapter,
) : ItemSpacingDecoration.SpacingProvider {
    /**
     * With 5 rows, positions 0 to 3 get the bottom gap, while position 4 and any position out of
     * range, such as -1, get null. With 0 or 1 rows, no position gets a gap.
     */
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        if (itemPosition in 0 until adapter.itemCount - 1) SpacingConfiguration(bottom = spacing) else null
}
