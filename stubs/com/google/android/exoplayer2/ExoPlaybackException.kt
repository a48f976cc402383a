// Stands for ExoPlayer's playback error (com.google.android.exoplayer2.ExoPlaybackException); one
// restored from a Bundle reads its message under ExoPlayer's key ("2").
package com.google.android.exoplayer2

import android.os.Bundle

class ExoPlaybackException(message: String?, cause: Throwable? = null) : Exception(message, cause), Bundleable {
    constructor(bundle: Bundle) : this(bundle.getString("2"))
}
