/*
 * Backs three callback interfaces with a kind, a target and a param. attachCompleter schedules a
 * g2 task through the target's b and returns a tag, and invoke forwards audio or analytics events
 * to a listener. onCameraIdle finds which screen quadrant the info-window marker occupies, passes
 * it to the info window holder and then calls markInfoWindowOnCamera.
 */
package androidx.camera.camera2.internal

import androidx.camera.core.x
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.exoplayer2.analytics.b_2 as AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.maps.GoogleMap
import com.zomato.crystal.util.Quadrants
import com.zomato.crystal.view.CrystalMapFragment
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class e2(val kind: Int, val target: Any?, val param: Any?) : CallbackToFutureAdapter.Resolver<Any?>, ListenerSet.Event<Any?>, GoogleMap.OnCameraIdleListener {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val focusControl = target as n2
        val action = param as x
        // The work is handed to b.execute rather than run inline, and the completer and action
        // travel with the g2 task.
        focusControl.b.execute(g2(focusControl, 0, completer, action))
        return "startFocusAndMetering"
    }

    override fun invoke(state: Any?) {
        when(kind) {
            // Kind 1 calls e with the target only, while other kinds also pass param as
            // AudioAttributes to D.
            1 -> { target as AnalyticsListener.a_2 ; state as AnalyticsListener ; state.e(target) }
            else -> { target as AnalyticsListener.a_2 ; param as AudioAttributes ; state as AnalyticsListener ; state.D(target, param) }
        }
    }

    override fun onCameraIdle() {
        with(target as CrystalMapFragment) {
            param as GoogleMap

            // Without a holder, nothing is computed and markInfoWindowOnCamera is not called.
            if(this.infoWindowDataHolder != null) {
                val marker = markerWithInfoWindow
                val quadrants = mutableListOf<Boolean>()

                // The usable height excludes the toolbar and marker, and the horizontal split is
                // half the screen width. For example, a 2000 px screen with a 150 px toolbar and a
                // 100 px marker gives 1750.
                val heightBoundary = (AtomicViewUtils.getScreenHeight() - toolbarHeight - markerHeight).toFloat()
                val widthBoundary = AtomicViewUtils.getScreenWidth() * 0.5f
                // With that 1750 and an anchor ratio of 1.0, heightBoundary3 is 1850. Points at or
                // below it form the bottom row, while heightBoundary2 from k2.e bounds the top
                // row.
                val heightBoundary3 = heightBoundary * markerAnchorRatioY + markerHeight
                val heightBoundary2 = k2.e(
                    1.0f,
                    markerAnchorRatioY,
                    heightBoundary,
                    markerHeight.toFloat()
                )

                // Both coordinates are null when the marker or its position is missing, which
                // leaves the list empty.
                val screenLocation = marker?.position?.let { param.projection.toScreenLocation(it).x }
                val screenLocation2 = marker?.position?.let { param.projection.toScreenLocation(it).y }

                if(screenLocation != null && screenLocation2 != null) {
                    // The tests run in order bottom-left, bottom-right, top-right, top-left, since
                    // screen y grows downward. A y between the two boundaries matches none of
                    // them.
                    quadrants.add(screenLocation < widthBoundary && screenLocation2 >= heightBoundary3)
                    quadrants.add(screenLocation >= widthBoundary && screenLocation2 >= heightBoundary3)
                    quadrants.add(screenLocation >= widthBoundary && screenLocation2 < heightBoundary2)
                    quadrants.add(screenLocation < widthBoundary && screenLocation2 < heightBoundary2)
                }

                // Falls back to the first quadrant when no position matched.
                val quadrant = when (quadrants.indexOfFirst { it }) {
                    1 -> Quadrants.Second
                    2 -> Quadrants.Third
                    3 -> Quadrants.Fourth
                    else -> Quadrants.First
                }
                // The quadrant is set before markInfoWindowOnCamera, which runs even when no
                // position was found.
                infoWindowDataHolder?.setQuadrant(quadrant)
                markInfoWindowOnCamera()
            }
        }
    }
}
