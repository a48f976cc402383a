/*
 * Applies each emitted BottomContainer to the fragment's bottom bar. A value shows the bar, fills
 * the button, sets the background colour, records an impression and wires the click, while null
 * hides the bar with GONE.
 */
package com.zomato.dining.experiences

import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.R
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ViewClickDispatcher
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.resolveColor
import kotlin.jvm.internal.Lambda

class ObserveEventsBottomContainerListener(private val fragment: ExperiencePageFragment) : Lambda<Unit>(1), kotlin.jvm.functions.Function1<BottomContainer?, Unit> {

    override fun invoke(bottomContainer: BottomContainer?) {
        if(bottomContainer != null) {
            fragment.binding.bottomContainerLayout.visibility = View.VISIBLE
            // set button
            fragment.binding.bottomButton.setMultiLineButtonDataWithVisibility(bottomContainer.button)
            // set color
            val color = fragment.context?.resolveColor(bottomContainer.bgColor)
                    ?:ResourceUtils.getColor(R.color.sushi_grey_100)
            // If the context is gone or resolveColor yields null, the bar falls back to
            // sushi_grey_100.
            fragment.binding.bottomContainerLayout.setBackgroundColor(color)
            // set tracking
            c_2.g?.getTrackingProvider()?.trackImpression(bottomContainer.button)
            // The dispatcher receives the fragment and this container, so a click acts on the data
            // from the emission that bound it.
            fragment.binding.bottomButton.setOnClickListener(ViewClickDispatcher(8, fragment, bottomContainer))
        } else {
            fragment.binding.bottomContainerLayout.visibility = View.GONE
        }
    }
}
