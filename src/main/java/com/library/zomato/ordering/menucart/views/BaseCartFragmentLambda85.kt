/*
 * Passes CartOosRecommendationData to the cart callback's showOosRecommendation. It does so only
 * when the host activity exists and is neither finishing nor destroyed.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import com.library.zomato.ordering.data.CartOosRecommendationData

internal class BaseCartFragmentLambda85(private val fragment: BaseCartFragment) : (CartOosRecommendationData?) -> Unit {

    override fun invoke(data: CartOosRecommendationData?) {
        val activity: Activity? = fragment.getHostActivity()
        if (activity != null && activity.takeIf { !it.isFinishing and !it.isDestroyed } != null) {
            val callback = fragment.getCartCallback()
            callback.showOosRecommendation(data!!)
        }
    }
}
