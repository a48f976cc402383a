package com.zomato.ui.android.restaurantCarousel

import android.widget.ImageView

/** Loads a carousel page's image into its view. */
fun interface CarouselImageBinder {
    fun bind(imageView: ImageView)
}
