package com.zomato.dining.experiences

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigHolder
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper

/** How many of the page's items share the row of the item at a position: the item's own count. */
class SpanConfigProvider(private val fragment: ExperiencePageFragment) :
    SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {
    override fun getLayoutSectionCount(position: Int): Int? =
        (fragment.universalAdapter.getItem(position) as? SpanLayoutConfigHolder)?.spanLayoutConfig?.layoutSectionCount
}

/**
 * The page's item spacing: an item that carries its own keeps it; any other is inset by the macro
 * spacing on both sides with the mini spacing below it.
 */
class ExperiencePageSpacingConfigurationProvider(private val adapter: UniversalAdapter) :
    ItemSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val item = adapter.getItem(itemPosition) ?: return null
        (item as? SpacingConfigurationHolder)?.spacingConfiguration?.let { return it }
        val side = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        return SpacingConfiguration(left = side, right = side, bottom = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini))
    }
}

/** The room below the page's last item, so it can scroll clear of the page's bottom edge. */
class ExperienceSpacingHelper(private val fragment: ExperiencePageFragment, private val recyclerView: RecyclerView) :
    ItemSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val count = recyclerView.adapter?.itemCount ?: return null
        if (itemPosition != count - 1) return null
        return SpacingConfiguration(bottom = fragment.resources.getDimensionPixelSize(fragment.sizeDimenRes))
    }
}

/** The background of the page's items: the page's configured colour, when it has one. */
class ExperienceScrollListener(private val fragment: ExperiencePageFragment, private val recyclerView: RecyclerView) :
    SnippetDecorationHelper.DataProvider {
    override fun getItemBgColor(position: Int): Int? =
        AtomicViewUtils.getColorFromData(recyclerView.context, fragment.viewModel.pageUIConfig?.bgColor)
}
