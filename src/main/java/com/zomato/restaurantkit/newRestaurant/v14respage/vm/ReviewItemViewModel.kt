package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.ResPageInteractionListener
import com.zomato.zdatakit.restaurantModals.Review
import java.lang.ref.WeakReference

/** A review row of the restaurant page: its [reviewRvData]; a tap goes to the page's listener, held weakly. */
class ReviewItemViewModel(listener: ResPageInteractionListener?, var reviewRvData: ReviewRvData? = null) {
    val listenerReference = WeakReference(listener)

    class ReviewRvData(val review: Review?)
}
