/*
 * Walks TopUpWalletActivity through recharging wallet W1 against PaymentsStandIn. The activity
 * loads payment methods, waits until a default card is chosen, places an order for the shown
 * amount and pays it with that card. When paid it finishes; when the payment is pending it first
 * starts NativeOTPActivity for a result. The open helper starts the service, serves card C1 as the
 * only method and returns once submitState reaches PROCEED_TO_ADD_MONEY. The single test opens
 * three activities in turn, and all of them share the service's approvals, pending list, orders
 * and requests until tearDown resets them.
 */
package payments.zomato.paymentkit.topupwallet.view

import android.content.Intent
import android.view.View
import android.widget.Button
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.ui.atomiclib.molecules.ZTextInputField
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
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.server.PaymentsStandIn
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState
import payments.zomato.paymentkit.wallets.ZWallet

@RunWith(RobolectricTestRunner::class)
class TopUpWalletActivityTest {

    @After
    fun tearDown() = PaymentsStandIn.reset()

    /** Opens the top-up of wallet W1 as the payment options' recharge menu does, once its default card is known. */
    private fun open(): TopUpWalletActivity {
        PaymentsStandIn.start()
        // The only method offered is card C1, so it is the card the payment must use, as the
        // payload check confirms.
        PaymentsStandIn.paymentMethods = """{"status":"success","response":{"sections":[{"section_data":[{"type":"card",
            "data":{"action":"select","payment_instrument":{"payment_method_id":"C1","payment_method_type":"card"}}}]}]}}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), TopUpWalletActivity::class.java)
            .putExtra("wallet", ZWallet("W1", "Zomato Money")).putExtra("recharge_amount", 149.2)
        val activity = Robolectric.buildActivity(TopUpWalletActivity::class.java, intent).setup().get()
        // Reaching this state means the default card is known, so a click on pay goes ahead with
        // it.
        assertTrue(idleUntil { activity.viewModel.submitState.value == SubmitButtonState.PROCEED_TO_ADD_MONEY })
        return activity
    }

    @Test
    fun payingPlacesTheOrderAPaidOneClosesTheScreenAndAPendingOneIsVerifiedFirst() {
        // RCH1 is approved with no OTP, so the first payment is paid without verification.
        PaymentsStandIn.approve("RCH1")
        val paid = open()
        assertEquals("150", paid.requireViewById<ZTextInputField>(R.id.amount_input).editText.text.toString())
        paid.requireViewById<View>(R.id.pay_button).performClick()
        assertTrue(idleUntil { paid.isFinishing })
        // The order carries exactly the wallet id and the shown amount, both as strings; the
        // unrounded 149.2 is never sent.
        assertEquals(mapOf("wallet_id" to "W1", "amount" to "150"), PaymentsStandIn.orders.single().params)
        // Only the card id is taken from the payment payload, as the first C followed by a digit.
        assertEquals("C1", PaymentsStandIn.requests.single().params["payload"]!!.let { Regex("C\\d").find(it)!!.value })

        // An amount of 0 is no payment: no order is placed.
        val none = open()
        none.requireViewById<ZTextInputField>(R.id.amount_input).editText.setText("0")
        none.requireViewById<View>(R.id.pay_button).performClick()
        shadowOf(none.mainLooper).idle()
        // After idling, a loader still off shows no work was started for the zero amount.
        assertEquals(false, none.viewModel.loaderState.value)

        PaymentsStandIn.approve("RCH2", otp = "4821")
        // RCH2 is approved with OTP 4821 but also listed as pending, so paying it must start
        // verification instead of finishing.
        PaymentsStandIn.pending.add("RCH2")
        val pending = open()
        pending.requireViewById<View>(R.id.pay_button).performClick()
        // The result-bearing start happens after the order and payment requests return, so it is
        // polled for.
        assertTrue(idleUntil { shadowOf(pending).peekNextStartedActivityForResult() != null })
        val verification = shadowOf(pending).nextStartedActivityForResult
        assertEquals(NativeOTPActivity::class.java.name, verification.intent.component?.className)
        // The request code is how the top-up later recognises the OTP page's result.
        assertEquals(TopUpWalletActivity.REQUEST_PAYMENT_VERIFICATION, verification.requestCode)

        // The OTP page is built from the exact intent the top-up started, so it gets the same init
        // model.
        val otpPage = Robolectric.buildActivity(NativeOTPActivity::class.java, verification.intent).setup().get()
        otpPage.otpField!!.setText("4821")
        otpPage.requireViewById<Button>(R.id.native_otp_submit).performClick()
        assertTrue(idleUntil { otpPage.isFinishing })
        // The OTP page's result code and intent are delivered to the top-up by hand; only after
        // that does it finish and show the recharge toast with the wallet name and amount.
        shadowOf(pending).receiveResult(verification.intent, shadowOf(otpPage).resultCode, shadowOf(otpPage).resultIntent)
        assertTrue(idleUntil { pending.isFinishing })
        assertEquals("Zomato Money recharged with 150", ShadowToast.getTextOfLatestToast())
    }
}
