/*
 * Contract a restaurant page host implements, so content code can reach it in both directions.
 * Content pushes work up through display calls (list, generic page, bottom sheet, floating bar)
 * and events (share, refresh, scroll, tags, CTA, dismiss). It pulls shared objects down through
 * getters for metadata, view model, repository, sheet and section listeners and the current
 * fragment. Each getter returns a nullable type, so callers must cope with an absent value.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ShareData2
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ZFloatingBarData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.RestaurantRepository
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.SnippetRestaurantViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.BottomSheetType

interface RestaurantActivityCallback {
    fun showList(
        list: List<UniversalRvData>,
        bottomButton: ButtonData?
    )

    fun onShare(shareData: ShareData2?)

    /**
     * Generic in its item type, so any model list fits; entries may be null, but the list and
     * pageTitle may not.
     */
    fun <T> showPage(
        items: List<T?>,
        subTitle: String?,
        pageTitle: String
    )

    fun showBottomSheet(bottomSheetType: BottomSheetType)

    fun onActionSelected(actionItemData: ActionItemData)

    fun onRefresh()

    /**
     * The interface puts no bound on percent; implementers must clamp it themselves if needed.
     */
    fun onScrolled(percent: Int)

    fun getMetaData(): RestaurantMetaData?

    fun getViewModel(): SnippetRestaurantViewModel?

    fun getSheetListener(): RestaurantSheetListener?

    fun getSectionListener(): RestaurantSectionListener?

    fun getCurrentFragment(): Fragment?

    fun onIconChanged(source: String)

    /**
     * Tags arrive as a nullable list of nullable strings, so both the list and its entries need
     * null checks.
     */
    fun onTagsUpdated(tags: List<String?>?)

    fun onCtaClicked(actionItemData: ActionItemData)

    fun onRatingInfoClicked(actionItemData: ActionItemData)

    fun updateTags(tags: List<String?>?)

    /**
     * Same signature as updateTags; the two differ only by name at this level.
     */
    fun addTags(tags: List<String?>?)

    fun onDismiss()

    /**
     * Nullable, so "no count" is kept apart from a count of zero.
     */
    fun getOrderCount(): Int?

    fun onLoadComplete()

    fun getRepository(): RestaurantRepository?

    fun showFloatingBar(
        parentView: CoordinatorLayout,
        zFloatingBarData: ZFloatingBarData
    )
}
