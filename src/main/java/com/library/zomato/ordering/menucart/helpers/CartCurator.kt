package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.repo.CartData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tour.TourData

/**
 * Makes the rows that the cart page lists of a cart: the cart's rows, then the dishes recommended
 * with it (unless the cart's display config turns them off), with the position of each named
 * section, and the guided tour the cart shows.
 */
class CartCurator {

    /** The curated rows, the position of each section by its id, and the cart's tour. */
    class CartCuratedResult(
        val universalRvList: MutableList<UniversalRvData>,
        val sectionIdPosMap: HashMap<String, Int>,
        val tourData: TourData?
    )

    fun curate(
        cartData: CartData,
        recommendedData: List<UniversalRvData>?,
        itemDisplayConfig: CartData.ItemDisplayConfig?
    ): CartCuratedResult {
        val rows = ArrayList<UniversalRvData>(cartData.rows.orEmpty())
        if (itemDisplayConfig?.showRecommendations != false) recommendedData?.let { rows.addAll(it) }
        val sectionIdPosMap = HashMap<String, Int>()
        rows.forEachIndexed { index, row ->
            (row as? IdentificationDataProvider)?.identificationData?.id?.let { sectionIdPosMap.putIfAbsent(it, index) }
        }
        return CartCuratedResult(rows, sectionIdPosMap, cartData.tourData)
    }
}
