package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A dish offered bundled with the dish being customised: the dish, its title, its [type] and
 * [rank] among the bundle; [deSelected] marks a copy sent when the user takes it out again.
 */
class MenuCustomisationBundledItemData(
    val menuItem: MenuItemData?,
    val title: TextData?,
    val deSelected: Boolean = false,
    val type: String? = null,
    val rank: Int? = null
) {
    /** Whether the dish is in the bundle now. */
    var isSelected = false
}
