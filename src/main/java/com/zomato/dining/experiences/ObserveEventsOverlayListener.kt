/*
 * Passes each NitroOverlayData to the fragment's overlay view, if one is bound. The adapter's list
 * is emptied only when the overlay type is 1; other types keep the items.
 */
package com.zomato.dining.experiences

import com.zomato.android.zcommons.overlay.NitroOverlayData
import kotlin.jvm.internal.Lambda

class ObserveEventsOverlayListener(private val fragment: ExperiencePageFragment) : Lambda<Unit>(1), kotlin.jvm.functions.Function1<NitroOverlayData, Unit> {

    override fun invoke(nitroOverlayData: NitroOverlayData) {
        fragment.binding.overlay?.setItem(nitroOverlayData)
        if (nitroOverlayData.overlayType == 1) {
            fragment.universalAdapter.clearItems()
        }
    }
}
