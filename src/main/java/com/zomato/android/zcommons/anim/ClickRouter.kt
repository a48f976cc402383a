/*
 * Sends a view click to one of three handlers chosen by caseId. Each handler casts the three
 * stored values to the types it expects. Case 0 cancels the dine-action progress, case 1 tracks a
 * button and hands its action to the fragment, and any other id handles a toggle-button press on a
 * crystal snippet.
 */
package com.zomato.android.zcommons.anim

import android.animation.ObjectAnimator
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2Holder
import java.io.Serializable

// caseId selects the click handler; first, second and third hold the values it works on
class ClickRouter(
    private val caseId: Int,
    private val third: Serializable?,
    private val first: Any?,
    private val second: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The casts are unchecked, so values that do not match the chosen branch throw
        // ClassCastException; any caseId other than 0 or 1 takes the toggle branch.
        when (caseId) {
            0 -> {
                val animator = first as ObjectAnimator?
                val helper = second as DineActionAnimationHelper
                val data = third as DineActionProgressData
                // Listeners are cleared before cancel because cancel reports onAnimationEnd to
                // them, which would otherwise run the finish callback in
                // DineActionAnimationEndListener as if the progress had completed.
                animator?.listeners?.clear()
                animator?.cancel()
                // Reverses the cross-fade: view1 fades back in and view2 fades out and becomes
                // GONE.
                DineActionAnimationHelper.animateBottomButtonAndPlaceOrderContainer(helper)
                AtomicInit.provider?.getTrackingProvider()?.trackClick(data.cancelButton)
                data.animCancelLambda.invoke()
            }
            1 -> {
                val button = first as ButtonData
                val fragmentV2 = second as CrystalFragmentV2
                val clickAction = third as ActionItemData
                // Tracking is skipped when the button disables click tracking; the action is
                // handled either way.
                if (!button.disableClickTracking()) {
                    c_2.g?.getTrackingProvider()?.trackClick(button)
                }
                fragmentV2.interactionProvider?.handleAction(clickAction)
            }
            else -> {
                val holder = first as CrystalSnippetType2Holder
                val interaction = holder.interaction
                val currentData = second as CrystalSnippetDataType2
                val data = third as ToggleButtonData
                // With no interaction the callback is skipped, but the click is still tracked
                // unless the toggle disables it.
                interaction?.onFirstButtonClicked(currentData)
                with(data) {
                    if (!disableClickTracking()) {
                        c_2.g?.getTrackingProvider()?.trackClick(data)
                    }
                }
            }
        }
    }
}
