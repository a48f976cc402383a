package com.zomato.ui.lib.utils

/**
 * Pauses what plays on a page (auto-scrolling rows, videos) while the page scrolls or is paused:
 * [onPause] and [onScroll] run [pause]; the page resumes the rows itself.
 */
class PauseHelper(private val pause: () -> Unit) {
    fun onScroll() = pause()

    fun onPause() = pause()
}
