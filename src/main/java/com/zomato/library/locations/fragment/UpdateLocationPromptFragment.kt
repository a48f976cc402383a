package com.zomato.library.locations.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.uitracking.TrackableData
import java.io.Serializable

/** The prompt asking the user to update their location. */
class UpdateLocationPromptFragment : BottomSheetDialogFragment() {
    /** The prompt to show, its kind ([type], which tracking names) and its main button. */
    class LocationPromptInitModel(
        val prompt: ZomatoLocation.LocationPrompt?,
        val type: String? = null,
        val primaryButton: ButtonData? = null
    ) : Serializable

    /** Hears the action of the prompt's button when the prompt does not handle it itself. */
    interface PromptListener {
        fun onPromptAction(action: ActionItemData?)
    }

    var promptListener: PromptListener? = null

    /** The prompt's content and the container of its cross button above it (the sheet is as tall as both). */
    lateinit var constraintLayout: View
    lateinit var crossButtonContainer: View

    companion object {
        /** Tracks [eventName] (e.g. "tap") on [data]. */
        @JvmStatic
        fun zTrackClick(data: TrackableData, eventName: String) {
            AtomicInit.providerHolder?.getTrackingProvider()?.trackEvent(data, eventName)
        }
    }
}
