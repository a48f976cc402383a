package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.helpers.DebouncedClickListener
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData

/** The favourite mark of the sheet's header (row [position]) was tapped: it flips the item's mark. */
class HeaderBookmarkClickListener(
    val fragment: BaseMenuCustomizationFragment,
    val headerData: MenuCustomisationHeaderData,
    val position: Int
) : DebouncedClickListener {
    override fun onClick() {
        headerData.state = if (headerData.state == ToggleState.STATE_MARKED) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED
        fragment.headerInteractionListener.onFavouriteClicked(position, headerData.favButton)
    }
}
