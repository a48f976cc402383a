package com.zomato.android.zmediakit.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The media kit's video player: its [overlayView] (the poster over the video) goes once the video plays. */
class ZomatoVideoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The player's state: whether its video is playing. */
    class PlayerViewModel {
        var isPlaying = false

        /** The overlay is hidden while the video plays. */
        fun shouldHideOverlay(): Boolean = isPlaying
    }

    val viewModel = PlayerViewModel()

    /** The view over the video (null: none). */
    var overlayView: View? = null
}
