package com.zomato.ui.lib.utils

/** The app's one video cache, shared by every player so a video is fetched once. */
object ExoPlayerVideoCaching {
    /** How much the cache may hold: 100 MB. */
    const val MAX_CACHE_BYTES = 100L * 1024 * 1024

    /** The shared cache: the bytes it may hold. */
    class VideoCache(val maxBytes: Long)

    val cache = VideoCache(MAX_CACHE_BYTES)

    /** Told how much of a video the cache holds while it is written (none when unset). */
    var progressListener: com.google.android.exoplayer2.upstream.cache.f_2.a_2? = null
}
