/*
 * Opens the gift card balance activity against GiftCardStandIn with a balance body. It waits until
 * the fetched amount is shown, then checks the title and the from_revamp_page parameter on the
 * fetchBalance request.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.widget.TextView
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.walletkit.server.GiftCardStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GiftCardBalanceActivityTest {

    /**
     * Resets after every test so that configured bodies and recorded requests do not carry over.
     */
    @After
    fun tearDown() = GiftCardStandIn.reset()

    @Test
    fun thePageFetchesTheBalanceWithItsParamsAndShowsIt() {
        GiftCardStandIn.start()
        GiftCardStandIn.balance = """{"response":{"header_data":{"title":{"text":"Gift card balance"},"subtitle":{"text":"500"}}}}"""
        // The third argument comes back as the from_revamp_page parameter of the fetchBalance
        // request, as the last assertion checks.
        val intent = GiftCardBalanceActivity.createIntent(RuntimeEnvironment.getApplication(), null, "claim_page")
        val activity = Robolectric.buildActivity(GiftCardBalanceActivity::class.java, intent).setup().get()
        val balance = activity.findViewById<TextView>(R.id.gift_card_balance_amount)!!

        // The fetch completes asynchronously, so the test waits until the amount view shows the
        // subtitle text.
        assertTrue(idleUntil { balance.text.toString() == "500" })
        assertEquals("Gift card balance", activity.findViewById<TextView>(R.id.gift_card_balance_title)!!.text.toString())
        assertEquals("claim_page", GiftCardStandIn.requests.single { it.path.endsWith("fetchBalance") }.params["from_revamp_page"])
    }
}
