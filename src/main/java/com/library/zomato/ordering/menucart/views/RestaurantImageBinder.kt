/*
 * Loads the customisation item's image into the given ImageView through MenuCartUIHelper, using
 * the res id and item id from the fragment's view model. Either id is null when the view model or
 * the item is missing.
 */
package com.library.zomato.ordering.menucart.views

import android.widget.ImageView
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.zomato.ui.android.restaurantCarousel.ImageViewBinder

class RestaurantImageBinder(val fragment: MenuCustomizationFragment) :
    ImageViewBinder {
    override fun bindImage(imageView: ImageView) {
        val helper = MenuCartUIHelper
        val value = fragment.getCustomisationViewModel()?.getResId()
        val item = fragment.getCustomisationViewModel()?.getMenuItem()
        val id = item?.id
        MenuCartUIHelper.loadItemImage(imageView, fragment, value, id)
    }
}
