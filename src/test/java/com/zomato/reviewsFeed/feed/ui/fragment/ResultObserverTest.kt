/*
 * Runs TopUpWalletActivity end to end against PaymentsStandIn. The server is started, given a
 * payment-methods reply with one card, and told to approve recharge RCH1. The screen is then
 * opened for a wallet and an amount. Once the view model reports the pay button ready, a tap must
 * finish the activity with RESULT_OK.
 */
package com.zomato.reviewsFeed.feed.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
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
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState
import payments.zomato.paymentkit.wallets.ZWallet

@RunWith(RobolectricTestRunner::class)
class ResultObserverTest {

    /**
     * Resets PaymentsStandIn after each test, so its replies and approvals do not carry into the
     * next one.
     */
    @After
    fun tearDown() = PaymentsStandIn.reset()

    @Test
    fun aPaidTopUpClosesTheScreenWithAnOkResult() {
        PaymentsStandIn.start()
        // The reply lists one selectable card with payment_method_id C1, which gives the screen a
        // method to pay with.
        PaymentsStandIn.paymentMethods = """{"status":"success","response":{"sections":[{"section_data":[{"type":"card",
            "data":{"action":"select","payment_instrument":{"payment_method_id":"C1","payment_method_type":"card"}}}]}]}}"""
        // Marks RCH1 approved, so the payment started by the tap succeeds.
        PaymentsStandIn.approve("RCH1")
        val intent = Intent(RuntimeEnvironment.getApplication(), TopUpWalletActivity::class.java)
            .putExtra("wallet", ZWallet("W1", "Zomato Money")).putExtra("recharge_amount", 149.2)
        val activity = Robolectric.buildActivity(TopUpWalletActivity::class.java, intent).setup().get()
        // The test taps only after submitState reaches PROCEED_TO_ADD_MONEY, so the tap meets a
        // loaded screen.
        assertTrue(idleUntil { activity.viewModel.submitState.value == SubmitButtonState.PROCEED_TO_ADD_MONEY })

        activity.requireViewById<View>(R.id.pay_button).performClick()
        // The activity finishes only after the payment's asynchronous work, so the test waits for
        // isFinishing before reading the result code.
        assertTrue(idleUntil { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
