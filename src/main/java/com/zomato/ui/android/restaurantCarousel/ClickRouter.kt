package com.zomato.ui.android.restaurantCarousel

import android.os.Bundle

/** Where a restaurant photo carousel's taps go. */
interface ClickRouter {
    /** A photo was tapped: [bundle] holds its "Position" and the "PhotosList". */
    fun onPhotoClicked(bundle: Bundle)

    fun onSeeAllPhotos()

    fun onCurrentItemChanged(position: Int)
}
