/*
 * Checks the quadrant recorded for the crystal map's info window when e2 case 0 handles a camera
 * idle event. The Maps objects are built on reflection proxies rather than a live map. The
 * projection places the rider at the screen's top right pixel, and the test expects the holder to
 * hold Quadrants.Third.
 */
package androidx.camera.camera2.internal

import android.graphics.Point
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.zomato.crystal.util.Quadrants
import com.zomato.crystal.view.CrystalMapFragment
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class E2Test {

    /**
     * Builds a dynamic proxy for interface T that answers each call by method name alone, ignoring
     * arguments. Unlisted methods return null, so calling one with a primitive return type would
     * throw.
     */
    private inline fun <reified T> delegate(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun theCrystalMapsIdleCameraOpensTheRiderWindowFromTheUpperRightQuadrant() {
        val rider = LatLng(12.9, 77.6)
        // The map draws the rider at the top right corner of the screen.
        val projection = delegate<IProjectionDelegate> { if (it == "toScreenLocation") ObjectWrapper.wrap(Point(AtomicViewUtils.getScreenWidth() - 1, 0)) else null }
        // The map delegate answers getProjection with the projection proxy and returns null for
        // every other call.
        val map = GoogleMap(delegate<IGoogleMapDelegate> { if (it == "getProjection") projection else null })
        val holder = CrystalMapFragment.InfoWindowDataHolder(CrystalMapFragment.InfoWindowData())
        val fragment = CrystalMapFragment().apply {
            infoWindowDataHolder = holder
            // The marker's delegate returns the rider position for the zzi call and null for every
            // other call.
            markerWithInfoWindow = Marker(delegate<zzx> { if (it == "zzi") rider else null })
            // Set explicitly so the anchor ratio read while handling the idle event is a known
            // 0.5.
            markerAnchorRatioY = 0.5f
        }

        e2(0, fragment, map).onCameraIdle()

        assertEquals(Quadrants.Third, holder.getQuadrant())
    }
}
