// Stands for ExoPlayer's DASH media source (com.google.android.exoplayer2.source.dash.DashMediaSource):
// startLoadingManifest() starts a load of its manifest ([manifestLoadsStarted] counts them).
package com.google.android.exoplayer2.source.dash

class DashMediaSource {
    var manifestLoadsStarted = 0
        private set

    fun startLoadingManifest() {
        manifestLoadsStarted++
    }
}
