package com.library.zomato.ordering.menucart.helpers

import com.zomato.ui.atomiclib.init.AtomicInit

/** The menu's tracking events, sent through the UI kit's tracker. */
object MenuTrackingHelper {

    /** A tap on the similar-restaurants button of restaurant [resId]; [fabState] is "Collapsed" or "Expanded". */
    @JvmStatic
    fun trackSimilarResMenuButtonClick(resId: Int?, fabState: String) {
        AtomicInit.providerHolder?.getTrackingProvider()
            ?.trackEvent(mapOf("res_id" to resId, "fab_state" to fabState), "SimilarResMenuButtonClick")
    }
}
