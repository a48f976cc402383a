// Stands for ExoPlayer's CacheKeyFactory (com.google.android.exoplayer2.upstream.cache) under its
// shortened name: f gives the key a request is cached under.
package com.google.android.exoplayer2.upstream.cache

import com.google.android.exoplayer2.upstream.DataSpec

fun interface d_2 {
    fun f(dataSpec: DataSpec): String
}
