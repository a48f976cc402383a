package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.utils.NitroOverlayHelper

/** The cart's loader has run its course: the cart's overlay is hidden. */
class LoaderCompletionRunnable(private val fragment: BaseCartFragment) : Runnable {
    override fun run() {
        fragment.getCartViewModel()?.overlayLD?.value = NitroOverlayHelper.getHiddenData()
    }
}
