package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A tab of the customisation sheet's tab row (one per section); [isSelected] for the tab shown. */
class MenuCustomisationTabRvData(
    val tabId: String? = null,
    val title: String? = null,
    var isSelected: Boolean = false,
) : UniversalRvData
