package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.f0
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.PlayerWrapper
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching

/** Makes the app's players: from a [Config], a [Creator] gives a player for a video address. */
class ToroExoHelper private constructor() {

    /** How players are made: the cache they share, how an address becomes media, and their analytics. */
    class Config(
        val cache: ExoPlayerVideoCaching.VideoCache?,
        val mediaSourceBuilder: MediaSourceBuilder,
        val analyticsCollector: f0?,
    ) {
        fun newBuilder(): Builder = Builder().also {
            it.cache = cache
            it.setMediaSourceBuilder(mediaSourceBuilder)
            it.analyticsCollector = analyticsCollector
        }

        class Builder {
            var cache: ExoPlayerVideoCaching.VideoCache? = null
            var analyticsCollector: f0? = null
            private var mediaSourceBuilder: MediaSourceBuilder = MediaSourceBuilder.DEFAULT

            fun setMediaSourceBuilder(builder: MediaSourceBuilder): Builder = apply { mediaSourceBuilder = builder }

            fun build(): Config = Config(cache, mediaSourceBuilder, analyticsCollector)
        }
    }

    /** Makes players by [config]. */
    class Creator(val config: Config) {
        fun createPlayer(uri: Uri): PlayerWrapper =
            PlayerWrapper(Playable(SimpleExoPlayer().apply { setMediaUri(config.mediaSourceBuilder.buildMediaSource(uri)) }))
    }

    /** Players without analytics, over the shared cache. */
    fun getDefaultConfig(): Config = Config(ExoPlayerVideoCaching.cache, MediaSourceBuilder.DEFAULT, null)

    fun getCreator(config: Config): Creator = Creator(config)

    companion object {
        private val instance = ToroExoHelper()

        /** The one helper; [context] is the screen asking. */
        @JvmStatic
        fun getInstance(context: Context?): ToroExoHelper = instance
    }
}
