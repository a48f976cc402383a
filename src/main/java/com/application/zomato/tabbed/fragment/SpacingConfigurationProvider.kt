/*
 * Supplies per-item spacing to an ItemSpacingDecoration by looking up the item at each position in
 * the fragment's adapter.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration

class SpacingConfigurationProvider(val fragment: TabsFragment) : ItemSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Returns null when the adapter is missing or the item does not implement
        // SpacingConfigurationHolder.
        val data = fragment.adapter?.getItem(itemPosition) as UniversalRvData?
        return (data as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
