/*
 * Robolectric tests that open PromoActivity with an init model carrying a payment id and check the
 * promo fragment inside it. Each test that calls open() first starts PromoWallStandIn, whose page
 * field sets the offers JSON it serves and whose requests list counts the fetches. tearDown resets
 * it after every test, so a page or a request count never carries into the next test. The tests
 * cover three cases: a tapped offer returning its code as the activity result, a missing init
 * model closing the page with a toast, and a failed load whose retry fetches again.
 */
package com.library.zomato.ordering.offerwall.v3.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.offerwall.v3.server.PromoWallStandIn
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PromoFragmentV3Test {

    @After
    fun tearDown() = PromoWallStandIn.reset()

    /**
     * Starts PromoWallStandIn before building the activity so the first fetch reaches it. It then
     * returns the activity and the root view of the fragment tagged "PromoFragmentV3"; the !!
     * fails the test if that fragment was not added during setup.
     */
    private fun open(): Pair<PromoActivity, View> {
        PromoWallStandIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), PromoActivity::class.java)
            .putExtra("init_model", PromoActivityIntentModel(paymentId = "7"))
        val activity = Robolectric.buildActivity(PromoActivity::class.java, intent).setup().get()
        return activity to activity.supportFragmentManager.findFragmentByTag("PromoFragmentV3")!!.requireView()
    }

    @Test
    fun aTappedOfferGoesBackToTheCartWithItsCode() {
        PromoWallStandIn.page = """{"offers":[{"title":{"text":"50% off"},"voucher":{"code":"SAVE50"}}]}"""
        val (activity, view) = open()
        val rv = view.requireViewById<RecyclerView>(R.id.recycler_view)
        // The single offer is expected at adapter position 1, not 0. The wait ends once that
        // holder is bound, and the !! on the next line fails the test if it never was.
        idleUntil { rv.findViewHolderForAdapterPosition(1) != null }

        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("SAVE50", shadowOf(activity).resultIntent.getStringExtra("promocode"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutItsInitModelThePageReportsTheErrorAndCloses() {
        // No init_model extra is put on this intent, unlike the one open() builds.
        val intent = Intent(RuntimeEnvironment.getApplication(), PromoActivity::class.java)
        val activity = Robolectric.buildActivity(PromoActivity::class.java, intent).setup().get()
        assertEquals("Init model is missing", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedLoadShowsTheErrorWhoseRetryFetchesAgain() {
        // No page is set before open(), unlike the first test; the test expects this load to fail.
        val (_, view) = open()
        @Suppress("UNCHECKED_CAST")
        val overlay = view.requireViewById<View>(R.id.overlay) as NitroOverlay<NitroOverlayData>
        assertTrue(idleUntil { overlay.data.overlayType == 1 })

        overlay.requireViewById<View>(R.id.nitro_overlay_refresh).performClick()
        // The retry tap must cause a second fetch, so requests.size goes from 1 to 2.
        assertTrue(idleUntil { PromoWallStandIn.requests.size == 2 })
    }
}
