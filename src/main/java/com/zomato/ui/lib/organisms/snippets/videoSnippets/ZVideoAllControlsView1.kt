package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A video with all its controls; a tap on it runs its view model's [ViewModel.onViewClicked]. */
class ZVideoAllControlsView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var viewModel: ViewModel? = null

    class ViewModel(val onViewClicked: (() -> Unit)? = null) {
        /** Whether the video plays; its play/pause control flips it. */
        var isPlaying = false

        fun onPlaybackStateChanged() {
            isPlaying = !isPlaying
        }
    }
}
