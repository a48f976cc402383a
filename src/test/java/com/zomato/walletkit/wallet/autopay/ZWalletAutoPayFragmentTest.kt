/*
 * Opens the wallet activity on its autopay page with WalletCartStandIn and PaymentsStandIn
 * started. It checks out a cart whose payment fails because the approval asks for an OTP the
 * cart's payment does not send. The failure must appear only as a toast, with the payment failure
 * container left hidden.
 */
package com.zomato.walletkit.wallet.autopay

import android.content.Intent
import android.view.View
import com.application.zomato.AppLauncher.Companion.idleUntil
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
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.server.PaymentsStandIn

@RunWith(RobolectricTestRunner::class)
class ZWalletAutoPayFragmentTest {

    @After
    fun tearDown() {
        WalletCartStandIn.reset()
        PaymentsStandIn.reset()
    }

    @Test
    fun aFailedPaymentOnTheAutopayPageShowsOnlyAToast() {
        WalletCartStandIn.start()
        PaymentsStandIn.start()
        // The cart answer carries track_id T1, the id the payment approval below is keyed by.
        WalletCartStandIn.carts[""] = """{"track_id":"T1"}"""
        // The bank asks an OTP that the cart's payment does not send: it fails with a message.
        PaymentsStandIn.approve("T1", otp = "123")
        val intent = Intent(RuntimeEnvironment.getApplication(), ZWalletActivity::class.java).putExtra("page_type", "autopay")
        val fragment = Robolectric.buildActivity(ZWalletActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.single() as ZWalletAutoPayFragment
        // Waits for overlay type 0, meaning the cart has loaded and the page shows its content.
        assertTrue(idleUntil { fragment.overlay!!.data.overlayType == 0 })

        fragment.viewModel!!.onCheckoutClicked(false)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() != null })
        // The toast carries the payment failure message, while the failure container used on the
        // cart page stays GONE.
        assertEquals("Incorrect OTP", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, fragment.paymentFailureContainer!!.visibility)
    }
}
