package com.application.zomato.red.nitro.goldRating

import java.io.Serializable

/** What the gold rating page asks feedback for: the restaurant and where the ask comes from. */
class GoldFeedbackConfig(val resId: Int, val source: String) : Serializable {
    companion object {
        /** Feedback on the gold specials of [resId]'s cart. */
        @JvmStatic
        fun getGoldSpecialsCartFeedbackConfig(resId: Int) = GoldFeedbackConfig(resId, "gold_specials_cart")
    }
}
