package com.library.zomato.ordering.menucart.tours

import android.app.Activity
import android.view.View
import com.zomato.android.zcommons.filters.data.GuidedTourData
import java.lang.ref.WeakReference

/**
 * The guided tour of order scheduling: points the user once at the view that schedules an order
 * (the view pulses), while its screen is alive and the view shows.
 */
class OrderSchedulingGuidedTour {
    /** Whether the tour has been shown (it shows once). */
    var isShown: Boolean = false
        private set

    fun showTour(activity: WeakReference<out Activity>, anchor: WeakReference<View>, data: GuidedTourData) {
        if (isShown) return
        activity.get()?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        val view = anchor.get()?.takeIf { it.isAttachedToWindow } ?: return
        isShown = true
        view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300L).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(300L).start()
        }.start()
    }
}
