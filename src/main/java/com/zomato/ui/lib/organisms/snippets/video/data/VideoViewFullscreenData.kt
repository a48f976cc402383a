package com.zomato.ui.lib.organisms.snippets.video.data

/** Video data that says whether its video shows full screen. */
interface VideoViewFullscreenData {
    var isFullscreen: Boolean
}
