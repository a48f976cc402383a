package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.helpers.DebouncedClickListener
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData

/** The favourite mark of the sheet's sticky small header was tapped: it flips the item's mark. */
class SmallHeaderBookmarkClickListener(
    val fragment: BaseMenuCustomizationFragment,
    val headerData: MenuCustomisationSmallHeaderData
) : DebouncedClickListener {
    override fun onClick() {
        headerData.state = if (headerData.state == ToggleState.STATE_MARKED) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED
        fragment.handleFavoriteToggle(headerData.state, headerData.favButton)
    }
}
