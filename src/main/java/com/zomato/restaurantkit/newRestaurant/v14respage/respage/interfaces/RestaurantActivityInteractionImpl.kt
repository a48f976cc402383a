/*
 * Default RestaurantActivityCallback in which every getter returns null and every callback body is
 * empty. It can be passed wherever the callback is required; events sent to it are dropped and
 * lookups through it yield nothing. Code that receives this instance must therefore handle null
 * from every getter.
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

class RestaurantActivityInteractionImpl : RestaurantActivityCallback {

    /**
     * Null rather than zero, so callers see the order count as unknown.
     */
    override fun getOrderCount(): Int? = null
    /**
     * No metadata is held, so anything reading restaurant details through this instance gets null.
     */
    override fun getMetaData(): RestaurantMetaData? {
        return null
    }

    override fun getRepository(): RestaurantRepository? = null

    /**
     * With no view model here, observers attached through this getter have nothing to bind to.
     */
    override fun getViewModel(): SnippetRestaurantViewModel? {
        return null
    }

    override fun getSheetListener(): RestaurantSheetListener? {
        return null
    }

    override fun getSectionListener(): RestaurantSectionListener? {
        return null
    }

    /**
     * Returns null, so code that acts on the current fragment must skip that work.
     */
    override fun getCurrentFragment(): Fragment? {
        return null
    }

    /**
     * Click events sent here have no effect, because the body is empty.
     */
    override fun onCtaClicked(actionItemData: ActionItemData) {

    }

    override fun onActionSelected(actionItemData: ActionItemData) {

    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {

    }

    override fun onScrolled(percent: Int) {

    }

    /**
     * Ignores the list and button, so nothing is shown when content asks this instance to render.
     */
    override fun showList(
        list: List<UniversalRvData>,
        bottomButton: ButtonData?
    ) {

    }

    override fun showBottomSheet(bottomSheetType: BottomSheetType) {

    }

    /**
     * The type parameter T is never used, because the body is empty.
     */
    override fun <T> showPage(
        items: List<T?>,
        subTitle: String?,
        pageTitle: String
    ) {

    }

    override fun onShare(shareData: ShareData2?) {

    }

    /**
     * The parent view is not touched, so no floating bar is attached.
     */
    override fun showFloatingBar(
        parentView: CoordinatorLayout,
        zFloatingBarData: ZFloatingBarData
    ) {

    }

    override fun onRefresh() {

    }

    override fun onIconChanged(source: String) {

    }


    override fun onTagsUpdated(tags: List<String?>?) {

    }

    override fun onLoadComplete() {

    }

    /**
     * Both tag calls drop their input, which may be null.
     */
    override fun updateTags(tags: List<String?>?) {

    }

    override fun addTags(tags: List<String?>?) {

    }

    override fun onDismiss() {

    }
}
