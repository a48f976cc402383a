package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import android.net.Uri
import com.zomato.ui.atomiclib.utils.video.toro.PlayerWrapper
import com.zomato.ui.lib.organisms.snippets.video.data.VideoConfig

/**
 * Drives one video in a view: the host's player ([player]) when it has one, else one that the
 * creator makes for [videoUri]; [videoConfig] is how the video plays.
 */
class ZExoPlayerViewHelper private constructor(
    val player: PlayerWrapper,
    val videoUri: Uri,
    val videoConfig: VideoConfig?,
) {
    fun play() = player.play()

    fun pause() = player.pause()

    fun release() = player.release()

    /** Whether its player can still play (it was not released). */
    fun isUsable(): Boolean = player.playable.player != null

    class Builder {
        private var host: PlayerWrapper? = null
        private var uri: Uri = Uri.EMPTY
        private var config: VideoConfig? = null

        fun toroPlayerHost(host: PlayerWrapper?): Builder = apply { this.host = host }

        fun videoUri(uri: Uri): Builder = apply { this.uri = uri }

        fun snippetVideoConfig(config: VideoConfig?): Builder = apply { this.config = config }

        fun build(creator: ToroExoHelper.Creator): ZExoPlayerViewHelper =
            ZExoPlayerViewHelper(host ?: creator.createPlayer(uri), uri, config)
    }
}
