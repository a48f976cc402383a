// Stands for ExoPlayer's DRM session listener (com.google.android.exoplayer2.drm): [k] is its
// "keys loaded" callback and [e] its "session released" one; the dispatcher holds the window and
// media period it reports for.
package com.google.android.exoplayer2.drm

interface DrmSessionEventListener {
    fun k(windowIndex: Int, mediaPeriodId: Any?)

    fun e(windowIndex: Int, mediaPeriodId: Any?)

    class EventDispatcher(@JvmField val windowIndex: Int, @JvmField val mediaPeriodId: Any?)
}
