package com.application.zomato.red.nitro.goldRating

import java.io.Serializable

/** What the gold rating page asks feedback for: the restaurant (or the gold visit) and where the ask comes from. */
class GoldFeedbackConfig(val resId: Int, val source: String, val visitId: Int = 0) : Serializable {
    companion object {
        /** Feedback on the gold specials of [resId]'s cart. */
        @JvmStatic
        fun getGoldSpecialsCartFeedbackConfig(resId: Int) = GoldFeedbackConfig(resId, "gold_specials_cart")

        /** Feedback on the gold visit [visitId]. */
        @JvmStatic
        fun getGoldVisitRatingConfig(visitId: Int) = GoldFeedbackConfig(0, "gold_visit", visitId)
    }
}
