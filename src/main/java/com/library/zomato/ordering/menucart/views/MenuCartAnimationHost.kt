package com.library.zomato.ordering.menucart.views

import android.view.View

/** A menu/cart screen that plays an animation on one of its views, [animatedView]. */
interface MenuCartAnimationHost {
    val animatedView: View
}
