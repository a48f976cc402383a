package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.net.Uri

/** Turns a video's address into the media the player loads. */
fun interface MediaSourceBuilder {
    fun buildMediaSource(uri: Uri): String

    companion object {
        /** Loads the address as it is. */
        @JvmField
        val DEFAULT = MediaSourceBuilder { it.toString() }
    }
}
