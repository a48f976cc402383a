package com.zomato.reviewsFeed

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** Tracks the review pages' events in the app's analytics. */
object ReviewPageTrackerImpl {
    /** Records [eventName] on [pageName] for the restaurant [resId] and review [reviewId], with its values ([var3], [var4], [var5]). */
    @JvmStatic
    fun trackEvent(eventName: String, pageName: String, resId: String, reviewId: String, var3: String, var4: String, var5: String) {
        Jumbo.trackEvent(
            TablesTracker.Builder().apply {
                this.eventName = eventName
                source = pageName
                this.resId = resId
                entityId = reviewId
                eventValue = var3
                primaryValue = var4
                secondaryValue = var5
            }.build(),
        )
    }
}
