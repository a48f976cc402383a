/*
 * Gives ItemSpacingDecoration each item's spacing by reading the fragment's current adapter list
 * at the requested position.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import android.view.View
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration

class FullScreenVideoSpacingProvider(val fragment: FullScreenVideoPlayer0Fragment) :
    ItemSpacingDecoration.SpacingProvider {
    /**
     * Items that are absent or do not implement SpacingConfigurationHolder get null. The view and
     * parent arguments are not used.
     */
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: androidx.recyclerview.widget.RecyclerView,
    ): SpacingConfiguration? =
        (ListUtils.getItemSafely(position, fragment.adapter.items) as? SpacingConfigurationHolder)?.spacingConfiguration
}
