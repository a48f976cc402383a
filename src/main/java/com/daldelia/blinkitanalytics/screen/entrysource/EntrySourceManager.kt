package com.daldelia.blinkitanalytics.screen.entrysource

/**
 * Where the user came from: the screens entered, latest last; events carry [lastEntrySource], the
 * source computed when they were made.
 */
object EntrySourceManager {
    private val screens = ArrayDeque<String>()

    @JvmStatic
    var lastEntrySource: String? = null

    /** The user entered [screenName]. */
    @JvmStatic
    fun onScreenEntered(screenName: String) {
        synchronized(screens) { screens.addLast(screenName) }
    }

    /** The screen the user is on now (null: none entered yet). */
    @JvmStatic
    fun computeEntrySource(): String? = synchronized(screens) { screens.lastOrNull() }
}
