package com.zomato.ui.lib.organisms.snippets.media

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.PlayerView

/** The media snippet type 1's video: a player that its view model ([videoVM]) drives. */
class MediaSnippetType1VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val playerView = PlayerView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    var videoVM: MediaSnippetType1VideoVM? = null
        private set

    private var data: MediaSnippetType1VideoData? = null

    /** Drops the video shown before: its player is released. */
    fun reset() {
        videoVM?.release()
        videoVM = null
        data = null
    }

    fun setupVideoVMInteraction(vm: MediaSnippetType1VideoVM) {
        videoVM = vm
    }

    /** Shows [videoData] through the view model set up. */
    fun setData(videoData: MediaSnippetType1VideoData) {
        data = videoData
        videoVM?.setItem(videoData)
        videoVM?.attach()
    }
}
