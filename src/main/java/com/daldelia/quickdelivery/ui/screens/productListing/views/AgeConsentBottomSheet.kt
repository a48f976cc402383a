package com.daldelia.quickdelivery.ui.screens.productListing.views

import androidx.lifecycle.MutableLiveData
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.events.core.TrackingEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The sheet that asks the user to confirm their age before age-restricted products; each button runs the actions of its trigger in [actionData]. */
class AgeConsentBottomSheet : BottomSheetDialogFragment() {

    val actionData = MutableLiveData<AgeConsentDialogActionData?>()

    /** The sheet's server data: the actions to run per button ("positive", "negative"). */
    class AgeConsentDialogActionData(val triggerActions: Map<String, List<ActionItemData>>? = null) : Serializable

    companion object {
        /** Tracks a tap on the sheet's [button] ("positive" or "negative"). */
        @JvmStatic
        fun trackButtonClick(button: String) {
            AnalyticsManager.trackEvent(TrackingEvent("Age Consent Button Clicked", mapOf("button" to button)))
        }
    }
}
