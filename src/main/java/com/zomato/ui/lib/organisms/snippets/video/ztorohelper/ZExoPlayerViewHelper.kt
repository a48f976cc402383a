package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import android.net.Uri
import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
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
        var uri: Uri = Uri.EMPTY
        var videoConfig: VideoConfig? = null

        /** The view the video shows in: a PlayerView is given the player. */
        var playerView: View? = null

        fun toroPlayerHost(host: PlayerWrapper?): Builder = apply { this.host = host }

        fun videoUri(uri: Uri): Builder = apply { this.uri = uri }

        fun snippetVideoConfig(config: VideoConfig?): Builder = apply { this.videoConfig = config }

        fun build(creator: ToroExoHelper.Creator): ZExoPlayerViewHelper =
            ZExoPlayerViewHelper(host ?: creator.createPlayer(uri), uri, videoConfig).also {
                (playerView as? PlayerView)?.player = it.player.playable.player
            }

        /** Builds with the app's default players. */
        fun build(): ZExoPlayerViewHelper =
            build(ToroExoHelper.getInstance(playerView?.context).getCreator(ToroExoHelper.getInstance(playerView?.context).getDefaultConfig()))
    }
}
