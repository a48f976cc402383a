package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The small header of a customisation sheet: the item's name and line, its favourite and share buttons. */
class MenuCustomisationSmallHeaderData(
    val title: String? = null,
    val subtitle: String? = null,
    val favButton: SocialButtonData? = null,
    var state: ToggleState = ToggleState.STATE_UNMARKED,
    val shareButton: SocialButtonData? = null
) : UniversalRvData
