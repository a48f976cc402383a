// Stands for ExoPlayer's cache writer (com.google.android.exoplayer2.upstream.cache.CacheWriter) under
// its shortened name: a_2 is its progress listener, told by a how much of a request is cached.
package com.google.android.exoplayer2.upstream.cache

class f_2 {
    fun interface a_2 {
        fun a(requestLength: Long, bytesCached: Long, newBytesCached: Long)
    }
}
