package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration

/**
 * Follows the scrolling of [fragment]'s menu list [recyclerView] (it listens from the start): a drag
 * hides the keyboard and a stop redraws the rows on screen. As a spacing provider it gives each row
 * the spacing the row holds ([SpacingConfigurationHolder]).
 */
class MenuScrollListener(
    val fragment: MenuFragment,
    val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener(), ItemSpacingDecoration.SpacingProvider {

    init {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> MenuCartUIHelper.handleScrollIdle(recyclerView, fragment.menuAdapter)
            RecyclerView.SCROLL_STATE_DRAGGING -> MenuCartUIHelper.handleScrollDragging(recyclerView, fragment.menuAdapter)
        }
    }

    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (fragment.menuAdapter?.getItem(itemPosition) as? SpacingConfigurationHolder)?.spacingConfiguration
}
