package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/** While the bookmark animation plays the button's [icon] is hidden; when it ends or is cut the icon shows again in its place. */
class BookmarkAnimationListener(
    private val icon: ZIconFontTextView,
    private val animationView: ZLottieAnimationView
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        icon.visibility = View.INVISIBLE
    }

    override fun onAnimationEnd(animation: Animator) = restoreIcon()

    override fun onAnimationCancel(animation: Animator) = restoreIcon()

    private fun restoreIcon() {
        animationView.removeAnimatorListener(this)
        animationView.visibility = View.INVISIBLE
        icon.visibility = View.VISIBLE
    }
}
