package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.zomato.android.zcommons.utils.NitroOverlayHelper

/**
 * Observes a cart page's state; [kind] picks what [target] does:
 * 1 — the full-page cart shows its loader while the cart is being changed (true), and hides it after.
 */
class CartStateObserver(private val target: Any?, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val fragment = target as CartFullPageFragment
                val busy = value as Boolean?
                fragment.overlayView.setItem(
                    if (busy == true) NitroOverlayHelper.getLoadingData() else NitroOverlayHelper.getHiddenData()
                )
            }
        }
    }
}
