package com.zomato.ui.android.restaurantCarousel

import android.widget.ImageView

/** Loads an image into the view it is given. */
fun interface ImageViewBinder {
    fun bindImage(imageView: ImageView)
}
