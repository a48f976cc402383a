package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A section (group of choices) of the customisation sheet: its id and its group, null until loaded. */
class MenuCustomisationSectionData(
    val id: String? = null,
    val title: String? = null,
    val menuGroup: ZMenuGroup? = null,
) : UniversalRvData
