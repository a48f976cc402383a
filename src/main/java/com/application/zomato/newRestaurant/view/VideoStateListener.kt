/*
 * Passes the video-ended event to the same view's videoVM, while first-frame and explicit-play
 * events do nothing.
 */
package com.application.zomato.newRestaurant.view

import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView

class VideoStateListener(val videoView: MediaSnippetType1VideoView) : MediaSnippetType1VideoVM.Listener {
    override fun handleVideoEnded() {
        // Nothing happens when videoVM is null.
        videoView.videoVM?.onVideoEnded()
    }

    override fun onRenderedFirstFrame() {}
    
    override fun handleExplicitPlay() {}
}
