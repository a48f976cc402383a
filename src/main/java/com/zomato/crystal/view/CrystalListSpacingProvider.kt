package com.zomato.crystal.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.lib.data.interfaces.RvDataProvider

/**
 * Gives each item of the crystal bottom sheet's list the spacing that the item carries itself
 * (on top of the sheet's base spacing); items without their own spacing get none.
 */
class CrystalListSpacingProvider(
    private val rvDataProvider: RvDataProvider,
) : ItemSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        itemPosition: Int,
        view: View,
        parent: RecyclerView,
    ): SpacingConfiguration? =
        (rvDataProvider.getData().getOrNull(itemPosition) as? SpacingConfigurationHolder)?.spacingConfiguration
}
