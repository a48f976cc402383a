// Stands for a media period of ExoPlayer's source package under its shortened name (c0): F is the
// flag that a task posted on its playback thread raises, which its next loading step reads.
package com.google.android.exoplayer2.source

class c0 {
    @Volatile
    @JvmField
    var F: Boolean = false
}
