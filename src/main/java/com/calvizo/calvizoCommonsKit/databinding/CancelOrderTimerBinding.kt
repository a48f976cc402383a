/*
 * Inflates layout/cancel_order_timer unattached, adds it to the parent only when asked, then looks
 * up its title, subtitle, button and lottie views at once.
 */
package com.calvizo.calvizoCommonsKit.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/** The views of layout/cancel_order_timer. */
class CancelOrderTimerBinding private constructor(val root: ConstraintLayout) {
    /**
     * requireViewById throws if the layout lacks any of these ids, so a missing view fails here
     * rather than later.
     */
    val title: ZTextView = root.requireViewById(R.id.title)
    val subtitle: ZTextView = root.requireViewById(R.id.subtitle)
    val button: ZButton = root.requireViewById(R.id.button)
    val lottieView: ZLottieAnimationView = root.requireViewById(R.id.lottie_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CancelOrderTimerBinding {
            val root = inflater.inflate(R.layout.cancel_order_timer, parent, false) as ConstraintLayout
            // With a null parent, nothing is attached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return CancelOrderTimerBinding(root)
        }
    }
}
