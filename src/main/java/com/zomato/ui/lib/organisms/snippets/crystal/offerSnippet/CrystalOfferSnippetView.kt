package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

/**
 * The order-tracking offer card. So far it holds the shimmer that sweeps across the card's
 * button: each run is capped by [ShimmerAnimationListener] at [buttonShimmerMaxPlayCount] runs per
 * card, and each finished run is reported to [interaction].
 */
class CrystalOfferSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        /** A shimmer run ended; [playedCount] runs have played on this card so far. */
        fun onButtonShimmerAnimationPlayed(playedCount: Int)
    }

    var currentData: CrystalOfferSnippetData? = null
    var buttonShimmerPlayedCount = 0
    var buttonShimmerMaxPlayCount = DEFAULT_BUTTON_SHIMMER_MAX_PLAY_COUNT

    /** Sweeps the shimmer [button] once from the card's left edge past its right edge. */
    fun startButtonShimmer(button: View) {
        val sweep = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 1f,
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f
        )
        sweep.duration = BUTTON_SHIMMER_DURATION_MS
        sweep.setAnimationListener(ShimmerAnimationListener(this, button))
        button.startAnimation(sweep)
    }

    /** Ends the shimmer on [button] and hides it. */
    fun stopButtonShimmer(button: View) {
        button.clearAnimation()
        button.visibility = View.GONE
    }

    companion object {
        const val DEFAULT_BUTTON_SHIMMER_MAX_PLAY_COUNT = 2
        const val BUTTON_SHIMMER_DURATION_MS = 1200L
    }
}
