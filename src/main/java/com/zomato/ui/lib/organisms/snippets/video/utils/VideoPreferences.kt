package com.zomato.ui.lib.organisms.snippets.video.utils

import java.util.Observable

/**
 * The app-wide sound choice for videos: off (muted) until the user turns it on. Observers hear
 * each change.
 */
class VideoPreferences private constructor() : Observable() {

    private var soundOn = false

    private fun update(on: Boolean) {
        if (soundOn == on) return
        soundOn = on
        setChanged()
        notifyObservers(on)
    }

    companion object {
        private val instance = VideoPreferences()

        @JvmStatic
        fun getInstance(): VideoPreferences = instance

        @JvmStatic
        val isSoundOn: Boolean
            get() = instance.soundOn

        @JvmStatic
        val isMuted: Boolean
            get() = !instance.soundOn

        @JvmStatic
        fun setSoundPreference(soundOn: Boolean) = instance.update(soundOn)
    }
}
