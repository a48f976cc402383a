package com.zomato.ui.lib.utils

import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

/** The list animations of the UI kit: rows fall into place one after another. */
object LayoutAnimationHelper {
    @JvmStatic
    fun getLayoutAnimation(fromBottom: Boolean): LayoutAnimationController {
        val anim = if (fromBottom) R.anim.item_animation_slide_from_bottom else R.anim.item_animation_fall_down
        return LayoutAnimationController(AnimationUtils.loadAnimation(ResourceUtils.context, anim), 0.1f)
    }
}
