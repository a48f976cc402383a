/*
 * Sheet-level callbacks extending RestaurantViewModelListener, built mostly on Bundles. They cover
 * navigation, option menus, ratings, reviews, collections, links and metadata updates, plus saving
 * and restoring state.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import android.os.Bundle
import com.zomato.restaurantkit.newRestaurant.models.CollectionData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaDataHolder
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.RestaurantViewModelListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.util.ArrayList

interface RestaurantSheetListener : RestaurantViewModelListener {
    fun openPage(
        bundle: Bundle
    )

    fun showOptions(
        options: Array<String?>,
        id: String?,
        button: ButtonData?,
    )

    /**
     * Pairs with restoreState; the implementer writes state here and later reads the same bundle
     * keys back.
     */
    fun saveState(
        bundle: Bundle
    )

    fun restoreState(bundle: Bundle)

    fun showMenuItems(
        categories: ArrayList<*>
    )

    /**
     * Rating is a Double paired with an integer offset; header and text may be null.
     */
    fun onRatingSubmitted(
        offset: Int,
        rating: Double,
        header: String?,
        text: String?
    )

    fun updateMetaData(metaData: RestaurantMetaDataHolder)

    fun onBundleUpdated(bundle: Bundle)

    fun onCollectionSelected(collection: CollectionData)

    fun onMessageShown(message: String)

    /**
     * Same shape as RestaurantCallback.onSelectionChanged, a position plus an API string.
     */
    fun onSortChanged(position: Int, API: String)

    /**
     * enabled defaults to false and data to null, so Kotlin callers may leave both out; Java
     * callers must pass every argument.
     */
    fun openReviewDialog(
        resId: Int,
        id: String,
        callback: String,
        requestCode: Int,
        enabled: Boolean = false,
        data: String? = null
    )

    fun onTagClicked(review: String)

    fun openBundle(bundle: Bundle)

    fun onLinkClicked(link: String)
}
