package com.zomato.crystal.v3.views

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.ui.lib.organisms.snippets.scratchcard.DismissScratchCardAnimationData

/**
 * Follows the crystal screen's bottom sheet: each time it settles, a dismissed scratch card is
 * aimed at the centre of the sheet's top edge ([container]'s position). The directions button
 * counts as visible only while the sheet is collapsed, so any other settled state clears it.
 */
class CrystalBottomSheetCallback(
    private val fragment: Fragment,
    private val container: ViewGroup,
    private val behavior: BottomSheetBehavior<ViewGroup>,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int,
    ) {
        if (!fragment.isAdded) return
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_EXPANDED,
            BottomSheetBehavior.STATE_HALF_EXPANDED,
            -> aimScratchCardAtSheet()
            else -> Unit
        }
    }

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float,
    ) = Unit

    private fun aimScratchCardAtSheet() {
        val current = DetailedScratchCardActivityV2.dismissAnimationData
        DetailedScratchCardActivityV2.dismissAnimationData =
            DismissScratchCardAnimationData(
                finalXCoordinate = container.x + container.width / 2f,
                finalYCoordinate = container.y,
                isDirectionsButtonVisible =
                    behavior.state == BottomSheetBehavior.STATE_COLLAPSED &&
                        current?.isDirectionsButtonVisible == true,
            )
    }
}
