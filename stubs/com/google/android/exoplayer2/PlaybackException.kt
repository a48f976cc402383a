// Stands for ExoPlayer's playback error (com.google.android.exoplayer2.PlaybackException): its error
// code; one restored from a Bundle reads its code and message under ExoPlayer's keys ("0", "2").
package com.google.android.exoplayer2

import android.os.Bundle

open class PlaybackException(message: String?, cause: Throwable?, @JvmField val errorCode: Int) : Exception(message, cause), Bundleable {
    constructor(bundle: Bundle) : this(bundle.getString("2"), null, bundle.getInt("0", 1000))
}
