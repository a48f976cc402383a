/*
 * Covers the wallet cart page hosted by the wallet activity. The first test opens it with an
 * amount extra and no cart configured, so the load fails and shows the error overlay. The test
 * then configures a cart with a deeplink action and retries from the overlay, which loads the page
 * and opens the link. The second test starts the screen through AppLauncher with its extras in a
 * system property, taps the cart button and checks the failure panel's buttons and retry. Teardown
 * clears the property and resets both servers.
 */
package com.zomato.walletkit.wallet.cart

import android.content.Intent
import android.view.View
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.walletkit.server.WalletCartStandIn
import com.zomato.walletkit.wallet.ZWalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.server.PaymentsStandIn

@RunWith(RobolectricTestRunner::class)
class ZWalletCartFragmentTest {

    @After
    fun tearDown() {
        // The second test sets this property, and clearing it keeps it from reaching other tests.
        System.clearProperty("extras")
        WalletCartStandIn.reset()
        PaymentsStandIn.reset()
    }

    @Test
    fun theCartLoadsWithTheLinksParamsAFailedLoadShowsTheErrorWhoseRetryLoadsAgainAndItsDeepLinkActionOpens() {
        WalletCartStandIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ZWalletActivity::class.java)
            .putExtra("page_type", "cart").putExtra("amount", "100")
        val fragment = Robolectric.buildActivity(ZWalletActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.single() as ZWalletCartFragment
        val overlay = fragment.overlay!!
        // No cart body is set yet, so the first load fails and the overlay shows type 1.
        assertTrue(idleUntil { overlay.data.overlayType == 1 })
        // The intent's amount extra is sent as the amount parameter of the cart request.
        assertEquals("100", WalletCartStandIn.requests.single().params["amount"])

        // The answer's deep-link action runs on the page's load.
        WalletCartStandIn.carts[""] = """{"postback_params":"p1","action":{"type":"deeplink","data":{"url":"zomato://aboutus"}}}"""
        // The overlay's refresh button repeats the cart request, which now succeeds.
        overlay.requireViewById<View>(R.id.nitro_overlay_refresh).performClick()
        assertTrue(idleUntil { overlay.data.overlayType == 0 })
        assertEquals(2, WalletCartStandIn.requests.size)
        // The cart answer's deeplink action runs on load and starts an activity with its URL as
        // data.
        assertEquals("zomato://aboutus", shadowOf(fragment.requireActivity()).nextStartedActivity.dataString)
    }

    @Test
    fun theCartsButtonPaysAndAnUnpaidPaymentShowsTheFailureWithRetryAndChange() {
        WalletCartStandIn.start()
        WalletCartStandIn.carts[""] = """{"track_id":"T1","generic_cart_button":{"title":{"text":"Pay"}}}"""
        // startScreen is given only the class name here, so page_type reaches the activity through
        // this property.
        System.setProperty("extras", "page_type=cart")
        val fragment = AppLauncher.startScreen(ZWalletActivity::class.java.name)
            .let { it as ZWalletActivity }.supportFragmentManager.fragments.single() as ZWalletCartFragment
        // The cart button container appears only after the cart with generic_cart_button has
        // loaded.
        assertTrue(idleUntil { fragment.cartButtonContainer!!.visibility == View.VISIBLE })

        fragment.cartButton!!.performClick()
        val failure = fragment.paymentFailureContainer!!
        assertTrue(idleUntil { failure.visibility == View.VISIBLE })
        // The payment request sends the track_id from the cart answer.
        assertEquals("T1", PaymentsStandIn.requests.single().params["track_id"])
        assertEquals("Retry", failure.requireViewById<ZButton>(R.id.btn_retry).text.toString())
        assertEquals("Change payment method", failure.requireViewById<ZButton>(R.id.btn_change).text.toString())

        // Retry sends a second payment request, and the failure panel stays visible.
        failure.requireViewById<ZButton>(R.id.btn_retry).performClick()
        assertTrue(idleUntil { PaymentsStandIn.requests.size == 2 && failure.visibility == View.VISIBLE })
    }
}
