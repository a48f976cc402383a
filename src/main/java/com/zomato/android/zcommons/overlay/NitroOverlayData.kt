package com.zomato.android.zcommons.overlay

import android.view.View
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import java.io.Serializable

/**
 * What a [BaseNitroOverlay] shows over a screen: [overlayType] 0 nothing, 1 a no-content view
 * (its [ncvType]: 0 no connection, 1 a failure) whose refresh button runs [ncvRefreshClickListener],
 * 2 a progress bar, 3 a shimmer; [sizeType] and [progressBarType] pick the overlay's size and bar.
 */
open class NitroOverlayData : Serializable {
    var overlayType: Int = 0
    var sizeType: Int = 0
    var progressBarType: Int = 0
    var ncvType: Int = 0
    /** The layout that a shimmer overlay (type 3) shows. */
    var shimmerLayoutID: Int = 0
    /** The no-content view's data; its type, when set, stands for [ncvType]. */
    var noContentViewData: NoContentViewData? = null
    @Transient
    var ncvRefreshClickListener: View.OnClickListener? = null

    /** The phrases a shimmer overlay cycles through while it shows. */
    var shimmerPhrases: List<String>? = null
        private set

    /** The overlay's background colour (a colour int; 0 keeps the view's). */
    var backgroundColor: Int = 0
        private set

    /** Whether the shimmer is drawn dark (for a screen in night mode). */
    var isShimmerDark: Boolean = false
        private set

    fun setShimmerPhrasesArray(phrases: List<String>?) {
        shimmerPhrases = phrases
    }

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    fun setShimmerDark(dark: Boolean) {
        isShimmerDark = dark
    }
}
