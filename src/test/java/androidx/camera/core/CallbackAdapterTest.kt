/*
 * Opens the confirm-location screen inside LocationSearchActivity, takes its LocationMapFragment
 * and marks the pin settled, then calls CallbackAdapter's onCameraMoveStarted with 1. The test
 * expects the pin info hidden and the footer hidden exactly when hideExtrasWhileMoving is set. It
 * also expects the pin no longer settled.
 */
package androidx.camera.core

import android.view.View
import com.application.zomato.AppLauncher
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallbackAdapterTest {

    @Test
    fun aMapMoveByTheUserUnsettlesThePinAndHidesItsInfo() {
        val activity = AppLauncher.startScreen(LocationSearchActivity::class.java.name) as LocationSearchActivity
        activity.openConfirmLocation(ConfirmLocationFragment.InitModel(flowType = 3, location = ZomatoLocation()))
        // Each single() assumes one fragment: the confirm fragment in the activity and the map
        // among its children. The test fails if there are more or none.
        val confirm = activity.supportFragmentManager.fragments.single() as ConfirmLocationFragment
        val map = confirm.childFragmentManager.fragments.single() as LocationMapFragment
        // Set to true first, so the assertFalse below shows that the call cleared it.
        map.isPinSettled = true

        CallbackAdapter(map).onCameraMoveStarted(1)

        assertEquals(View.GONE, map.binding.pinInfoView.visibility)
        // Compares the flag with the footer's state, so the assertion holds for either value of
        // hideExtrasWhileMoving.
        assertEquals(map.hideExtrasWhileMoving, map.binding.footerContainer.visibility == View.GONE)
        assertFalse(map.isPinSettled)
    }
}
