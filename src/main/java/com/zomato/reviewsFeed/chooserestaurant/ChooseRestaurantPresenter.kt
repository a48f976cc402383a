package com.zomato.reviewsFeed.chooserestaurant

import android.os.Bundle

/** The restaurant picker's presenter: the page's [extras] (its "target") and its [view]. */
class ChooseRestaurantPresenter(var extras: Bundle?, var view: Any?) {
    /** What the list's rows report to: this presenter ([outer]). */
    inner class AdapterListener {
        val outer: ChooseRestaurantPresenter
            get() = this@ChooseRestaurantPresenter
    }
}
