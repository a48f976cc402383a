package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Turns the items a search-style page receives into the rows its list shows.
 */
object SearchCurator {

    /** The items that the list can show (its row data), in their order; a null list gives none. */
    fun curate(items: List<*>?): List<UniversalRvData> = items.orEmpty().filterIsInstance<UniversalRvData>()

    /**
     * The defaults form that Java callers use: [curator] and [items] are given, the options after
     * them are left at their defaults.
     */
    @JvmStatic
    fun curate(
        curator: SearchCurator, items: List<*>?, a2: Any?, a3: Boolean, a4: Any?, a5: Any?, a6: Any?, a7: Any?,
        a8: Any?, mask: Int
    ): List<UniversalRvData> = curator.curate(items)
}
