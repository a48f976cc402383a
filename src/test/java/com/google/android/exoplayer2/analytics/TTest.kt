/*
 * Opens the payment options page with PaymentsStandIn serving two wallets, and checks where the
 * recharge item in each wallet's overflow menu leads. The TOPUP_WALLET row must start
 * TopUpWalletActivity for result with request code 4 and the wallet as a serializable extra. The
 * other row must start PaymentsFragmentContainerActivity with request code 5. PaymentsStandIn is
 * reset after each test so its served JSON stays in that test.
 */
package com.google.android.exoplayer2.analytics

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowPopupMenu
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.server.PaymentsStandIn
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.wallets.ZWallet

@RunWith(RobolectricTestRunner::class)
class TTest {

    @After
    fun tearDown() = PaymentsStandIn.reset()

    @Test
    fun theRechargeItemOfAWalletsMenuOpensTheTopUpForATopUpWalletAndTheRechargePageForAnother() {
        PaymentsStandIn.start()
        PaymentsStandIn.paymentMethods = """{"status":"success","response":{"sections":[]}}"""
        PaymentsStandIn.wallets = """{"status":"success","response":{"wallets":[
            {"wallet_id":"W1","title":"Zomato Money","type":"TOPUP_WALLET"},{"wallet_id":"W2","title":"Other wallet","type":"wallet"}]}}"""
        val page = Robolectric.buildActivity(PaymentOptionsActivity::class.java).setup().get()
        // Wallets load asynchronously, so the test waits until the repository's wallet LiveData
        // holds a value before touching the rows.
        assertTrue(idleUntil { page.viewModel.repository.getAllWalletsLD.value != null })
        // It carries the id, title and type of the first wallet in the JSON, for comparison with
        // the started intent's extra.
        val topUp = ZWallet("W1", "Zomato Money", type = "TOPUP_WALLET")

        // Taps the row's wallet_more button and fires the recharge item through the newest popup
        // menu's click listener. It then returns the next activity that the page started for
        // result.
        fun recharge(row: Int): ShadowActivity.IntentForResult {
            // The page must hold exactly one fragment whose root is a LinearLayout with one child
            // per wallet, in JSON order.
            val list = page.supportFragmentManager.fragments.single().requireView() as LinearLayout
            list.getChildAt(row).requireViewById<View>(R.id.wallet_more).performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.renamedaction_recharge_wallet))
            return shadowOf(page).nextStartedActivityForResult
        }
        val opened = recharge(0)
        assertEquals(TopUpWalletActivity::class.java.name, opened.intent.component?.className)
        assertEquals(4, opened.requestCode)
        assertEquals(topUp, opened.intent.getSerializableExtra("wallet"))
        val other = recharge(1)
        assertEquals(PaymentsFragmentContainerActivity::class.java.name, other.intent.component?.className)
        assertEquals(5, other.requestCode)
    }
}
