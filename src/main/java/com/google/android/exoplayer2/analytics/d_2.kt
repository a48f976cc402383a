/*
 * Serves as a shared callback over two stored values: invoke() passes them to the listener's h
 * when kind is 0 and otherwise calls L(), while onCameraIdle() reads them as a map fragment and a
 * Runnable.
 */
package com.google.android.exoplayer2.analytics

import androidx.camera.camera2.internal.h0
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.maps.GoogleMap
import com.zomato.crystal.v3.views.CrystalMapFragmentV3

// Shared callback; [kind] selects which action invoke() performs.
class d_2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : com.google.android.exoplayer2.util.q.a_2<Any?>, GoogleMap.OnCameraIdleListener {

    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> (listener as b_2).h(
                first as b_2.a_2?,
                second as Metadata?
            )
            else -> (listener as b_2).L()
        }
    }

    override fun onCameraIdle() {
        val fragment = first as CrystalMapFragmentV3
        val listener = second as Runnable
        // The h0 task is posted 300 ms after the camera settles.
        fragment.handler.postDelayed(h0(13, fragment, listener), 300L)
    }
}
