package com.application.zomato.feedingindia.cartPage.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * An observer whose [caseId] picks what [target] does with each value: 9, a customisation sheet
 * shows the overlay state (loader, shimmer or no-content view) on its overlay.
 */
class CartViewObserverDispatcher(@JvmField val target: Any, @JvmField val caseId: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (caseId) {
            9 -> {
                val fragment = target as BaseMenuCustomizationFragment
                (t as NitroOverlayData?)?.let { fragment.mOverlay.setItem(it) }
            }
            else -> throw IllegalArgumentException("no case $caseId")
        }
    }
}
