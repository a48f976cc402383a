// Stands for ExoPlayer's DRM session listener (com.google.android.exoplayer2.drm): [k] is its
// "keys loaded" callback and [e] its "session released" one; the dispatcher holds the window and
// media period it reports for, and its listeners, told of a DRM error by e(error).
package com.google.android.exoplayer2.drm

import java.util.concurrent.CopyOnWriteArrayList

interface DrmSessionEventListener {
    fun k(windowIndex: Int, mediaPeriodId: Any?)

    fun e(windowIndex: Int, mediaPeriodId: Any?)

    fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: Any?, error: Exception)

    class EventDispatcher(@JvmField val windowIndex: Int, @JvmField val mediaPeriodId: Any?) {
        @JvmField
        val listeners = CopyOnWriteArrayList<DrmSessionEventListener>()

        fun e(error: Exception) = listeners.forEach { it.onDrmSessionManagerError(windowIndex, mediaPeriodId, error) }
    }
}
