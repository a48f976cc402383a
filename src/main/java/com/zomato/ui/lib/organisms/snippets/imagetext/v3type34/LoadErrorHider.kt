package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.view.View
import com.airbnb.lottie.LottieListener

/**
 * Hides the item's lottie view when its animation fails to load.
 */
class LoadErrorHider(val view: V3ImageTextType34BottomContainerItemView)
    : LottieListener<Throwable> {
    /**
     * Any load error only hides the view; nothing is retried or reported.
     */
    override fun onResult(error: Throwable) {
        // A null lottieView makes this a no-op.
        view.lottieView?.visibility = View.GONE
    }
}
