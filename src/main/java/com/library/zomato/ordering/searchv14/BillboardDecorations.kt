package com.library.zomato.ordering.searchv14

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.ColorDataUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper
import com.zomato.ui.lib.organisms.snippets.helper.SnippetOffsetDecoration

/** The search billboard's header list keeps a base space below each row but the last. */
class BillboardHeaderSpacingConfiguration(private val adapter: UniversalAdapter) : ItemSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        if (itemPosition in 0 until adapter.itemCount - 1) {
            SpacingConfiguration(bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
        } else null
}

/** Each row of the billboard's header list is painted in the background colour its data gives. */
class BillboardDecorationProvider(
    private val fragment: SearchV14Fragment,
    private val recyclerView: RecyclerView
) : SnippetDecorationHelper.DataProvider {
    override fun getItemBgColor(position: Int): Int? =
        (fragment.billboardHeaderAdapter.items.getOrNull(position) as? BackgroundColorProvider)?.bgColor
            ?.let { ColorDataUtils.getColorFromData(recyclerView.context, it) }
}

/** The billboard's header list starts below the page's toolbar. */
class BillboardOffsetProvider(private val fragment: SearchV14Fragment) : SnippetOffsetDecoration.Provider {
    override fun getTopOffset(position: Int): Int? = if (position == 0) fragment.toolbar?.height else null
}
