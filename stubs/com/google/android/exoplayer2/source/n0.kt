// Stands for ExoPlayer's TrackGroupArray (com.google.android.exoplayer2.source.TrackGroupArray)
// under its shortened name: the track [groups] of a source; [e] is the Bundle key of their list.
package com.google.android.exoplayer2.source

import com.google.android.exoplayer2.Bundleable

class n0(vararg groups: m0) : Bundleable {
    val groups: List<m0> = groups.toList()

    companion object {
        @JvmField
        val e: String = "0"
    }
}
