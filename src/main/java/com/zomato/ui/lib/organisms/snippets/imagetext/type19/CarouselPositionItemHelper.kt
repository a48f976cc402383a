package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/** A carousel item that plays a video: where its video was left, so it resumes there when redrawn. */
interface CarouselPositionItemHelper {
    var currentlyBeingViewed: Boolean
    /** The video's position in milliseconds. */
    var currentVideoPosition: Long
    var hasPlaybackEnded: Boolean
}
