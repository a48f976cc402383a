package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The scratch-card game: a row of assets in [scrollView]; a tap on the locked asset scrolls to it
 * and then tells [interactionListener]. [touchView] takes the game's touches.
 */
class ScratchCardGameSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface InteractionListener {
        /** An asset was tapped: its [clickAction] and the view that shows it. */
        fun onAssetClicked(clickAction: ActionItemData?, view: View?)
    }

    var interactionListener: InteractionListener? = null

    val scrollView: HorizontalScrollView? = HorizontalScrollView(context).also { addView(it) }

    var touchView: View? = null

    companion object {
        /** How far (px) from the left edge a scrolled-to asset stops, in units of this offset. */
        @JvmStatic
        var scrollOffset: Int = 0
    }
}
