package com.library.zomato.ordering.menucart.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration

/**
 * Keeps the rows of a menu list ([adapter]) [pageSideSpacing] pixels from the page's sides; a row
 * that holds its own spacing ([SpacingConfigurationHolder]) keeps that instead.
 */
class MenuSpacingConfigurationProvider(
    private val pageSideSpacing: Int,
    private val adapter: UniversalAdapter
) : ItemSpacingDecoration.SpacingProvider {

    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val item = adapter.getItem(itemPosition) ?: return null
        if ((item as? SpacingConfigurationHolder)?.spacingConfiguration != null) return null
        return SpacingConfiguration(left = pageSideSpacing, right = pageSideSpacing)
    }
}
