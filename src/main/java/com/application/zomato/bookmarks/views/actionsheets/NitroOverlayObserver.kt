package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.Observer
import com.zomato.crystal.view.CrystalFragmentV2
import android.view.View
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * An observer that several screens share: [type] picks what each value does to [target].
 * 20: the order-tracking screen V2 shows the overlay's state (the failure view and its retry, the loader); other types hide it
 */
class NitroOverlayObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            20 -> {
                val fragment = target as CrystalFragmentV2
                val overlayData = value as? NitroOverlayData ?: return
                fragment.overlay?.setItem(overlayData)
                fragment.overlay?.visibility =
                    if (overlayData.overlayType == 1 || overlayData.overlayType == 2 || overlayData.overlayType == 3) View.VISIBLE else View.GONE
            }
        }
    }
}
