package com.zomato.ui.lib.organisms.snippets.video.utils

import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector

/** The video lists' shared choices. */
object VideoUtils {
    /** Only the first playable row of a list plays at a time. */
    @JvmStatic
    val defaultPlayerSelector: PlayerSelector = PlayerSelector { candidates -> candidates.take(1) }

    /** The selector the home list uses: the default one. */
    @JvmStatic
    val playerSelector: PlayerSelector
        get() = defaultPlayerSelector
}
