package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The full header of a customisation sheet: the item's name and description, its favourite and share buttons. */
class MenuCustomisationHeaderData(
    val title: String? = null,
    val subtitle1: String? = null,
    val favButton: SocialButtonData? = null,
    var state: ToggleState = ToggleState.STATE_UNMARKED,
    val shareButton: SocialButtonData? = null,
    private val menuItemId: String? = null
) : UniversalRvData {
    /** The id of the item whose customisation this heads. */
    fun getItemId(): String? = menuItemId

    /** Whether the description shows cut short (until the user expands it). */
    var isTruncated: Boolean = true
        private set

    /** Whether the header's extra details show (the user opened them with its button). */
    var isAdditionalDataExpanded: Boolean = false

    fun setTruncate(truncate: Boolean) {
        isTruncated = truncate
    }
}
