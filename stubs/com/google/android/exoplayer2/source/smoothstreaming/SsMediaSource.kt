// Stands for ExoPlayer's SmoothStreaming media source (com.google.android.exoplayer2.source.smoothstreaming): c() (its
// shortened startLoadingManifest) loads the manifest through the loader it was made with.
package com.google.android.exoplayer2.source.smoothstreaming

class SsMediaSource(private val manifestLoader: Runnable) {
    fun c() {
        manifestLoader.run()
    }
}
