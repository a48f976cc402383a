package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

/**
 * The full-screen video page's view model. Its mappings live in the shared mapper classes, which
 * read [STATIC_INIT_VALUE] first so that this class is initialised before they run.
 */
class FullScreenVideoPlayer1PageVM {
    /** The player's video; a tap on its controls goes to it. */
    interface VideoViewModel {
        fun onControlsClicked()
    }

    var videoViewModel: VideoViewModel? = null

    companion object {
        @JvmField
        val STATIC_INIT_VALUE: Int = 0
    }
}
