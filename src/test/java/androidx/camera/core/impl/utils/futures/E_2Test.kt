/*
 * Opens confirm-location in LocationSearchActivity for an address with id 7. It wires a
 * MapInteractionListener whose SearchCallback records moves, then calls onCameraMove through e_2.
 * The test expects one move reported as true, the tooltip container emptied and the view model's
 * address cleared.
 */
package androidx.camera.core.impl.utils.futures

import android.view.View
import com.application.zomato.AppLauncher
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class E_2Test {

    @Test
    fun aCameraMoveOnTheConfirmLocationMapTellsTheSearchAndClearsTheTooltipAndAddress() {
        val activity = AppLauncher.startScreen(LocationSearchActivity::class.java.name) as LocationSearchActivity
        activity.openConfirmLocation(ConfirmLocationFragment.InitModel(flowType = 1, location = ZomatoLocation().apply { addressId = 7 }))
        val confirm = activity.supportFragmentManager.fragments.single() as ConfirmLocationFragment
        // filterIsInstance picks the map out of the confirm fragment's children, which may hold
        // fragments of other types.
        val map = confirm.childFragmentManager.fragments.filterIsInstance<LocationMapFragment>().single()
        val moves = mutableListOf<Boolean>()
        val searchCallback = object : LocationMapFragment.SearchCallback {
            override fun onMapMoved(moved: Boolean) {
                moves += moved
            }
        }
        val host = object : LocationMapFragment.MapInteractionListener {
            override fun getSearchCallback() = searchCallback
        }
        // listenerReference is weak; the local host keeps the listener reachable for the call.
        map.listenerReference = WeakReference(host)
        // One tooltip child and a non-null address give the call something to clear, so the
        // assertions below prove it did.
        map.binding.tooltipContainer.addView(View(activity))
        // The map container gets a measured width of 100 px and an unspecified height before the
        // call.
        map.binding.mapContainer.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), 0)
        map.viewmodel.addressLiveData.value = "12 Park Street"

        e_2(map).onCameraMove()

        assertEquals(listOf(true), moves)
        assertEquals(0, map.binding.tooltipContainer.childCount)
        assertNull(map.viewmodel.addressLiveData.value)
    }
}
