/*
 * Starts GenericListingActivity for an offers listing with a page colour, answers its request with
 * an empty result list, then calls SwitchingLiveDataObserver with argument 22 directly with
 * NitroOverlayData values. Overlay type 1 must show the listing's overlay view in the colour
 * passed at start, and type 0 must hide it. tearDown resets what GenericListingStandIn served and
 * recorded, so answers do not leak between tests.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.HeaderData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SwitchingLiveDataObserverTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    @Test
    fun aListingPagesOverlayDataShowsTheOverlayInThePagesColourThroughCase22() {
        val app = RuntimeEnvironment.getApplication()
        AppLauncher.setOnline(true)
        GenericListingStandIn.serve("v1/listing/offers", Answer.Page("""{"results": []}"""))
        // The fifth ColorData value carries the hex colour that the overlay background is later
        // compared with. The other arguments are left null.
        GenericListingActivity.start(app, "v1/listing/offers", null, HeaderData(TextData("Offers")), null,
            ColorData(null, null, null, null, "#336699", null), null, null)
        // GenericListingActivity.start only records the intent on the shadow application. Building
        // from nextStartedActivity gives the activity that intent's extras.
        val activity = Robolectric.buildActivity(GenericListingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val overlay = activity.requireViewById<View>(R.id.generic_listing_overlay)
        // Waits until the listing request was made and the overlay is GONE again, so the later
        // VISIBLE check can only come from the observer call.
        idleUntil { GenericListingStandIn.requests.isNotEmpty() && overlay.visibility == View.GONE }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.generic_listing_container) as GenericListingFragment
        val observer = SwitchingLiveDataObserver(fragment, 22)

        observer.onChanged(NitroOverlayData().apply { overlayType = 1 })
        assertEquals(View.VISIBLE, overlay.visibility)
        // Color.parseColor turns the hex into the int the ColorDrawable reports, so both sides
        // compare as ints.
        assertEquals(Color.parseColor("#336699"), (overlay.background as ColorDrawable).color)

        // Any other overlay type hides it.
        observer.onChanged(NitroOverlayData().apply { overlayType = 0 })
        assertEquals(View.GONE, overlay.visibility)
    }
}
