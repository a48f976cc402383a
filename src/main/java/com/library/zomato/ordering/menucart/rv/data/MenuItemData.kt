package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A dish row of the menu, in the category [categoryId]; [itemType] is "membership" for a
 * membership row, and [tagSlugs] are its tags that may animate.
 */
class MenuItemData(
    val id: String?,
    val categoryId: String?,
    val itemType: String? = null,
    val tagSlugs: List<String>? = null,
    /** The menu that the dish belongs to. */
    val menuName: String? = null,
) : UniversalRvData {
    /** Whether the row shows its highlight shimmer. */
    var showShimmer = false
        private set

    fun setToShowShimmer(show: Boolean) {
        showShimmer = show
    }
}
