package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The order-tracking offer card: an offer (coupon) shown over the map with its image ([imageView]),
 * tracked by its [snippetId] for how much of it lies in the map's safe area, and the shimmer that sweeps across the card's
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

        /** The card was opened or closed; [data] holds its new state. */
        fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)

        /** The card's open/closed state changed to the one in [data]. */
        fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?)
    }

    val imageView = ImageView(context).also { addView(it) }

    /** The id of the offer shown. */
    var snippetId: String? = null

    /** The drawn height of the offer's image. */
    val imageViewHeight: Int
        get() = imageView.height

    var currentData: CrystalOfferSnippetData? = null
    var buttonShimmerPlayedCount = 0
    var buttonShimmerMaxPlayCount = DEFAULT_BUTTON_SHIMMER_MAX_PLAY_COUNT

    /** Shows [data]: the card is drawn open (activated) while the offer is expanded. */
    fun setData(data: CrystalOfferSnippetData?) {
        currentData = data
        isActivated = data?.isExpanded == true
    }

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

        /** Draws [view] again from the offer it shows. */
        @JvmStatic
        fun refreshViews(view: CrystalOfferSnippetView) = view.setData(view.currentData)

        /** A tap on the open card's close: the offer closes, [Interaction] hears it and the card is drawn closed. */
        @JvmStatic
        fun handleClick(view: CrystalOfferSnippetView) {
            view.currentData?.isExpanded = false
            view.interaction?.onExpandCollapseTriggered(view.currentData)
            view.setData(view.currentData)
        }
    }
}
