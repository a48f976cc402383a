package com.zomato.restaurantkit.newRestaurant.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/** A menu image of the restaurant page, with a call button over it that shows or hides. */
class ZMenuImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val imageView = ImageView(context).also { addView(it) }
    val callButton = ImageView(context).also { addView(it) }

    fun setCallButtonShown(shown: Boolean) {
        callButton.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
