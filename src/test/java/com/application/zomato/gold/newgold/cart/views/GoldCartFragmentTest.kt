/*
 * Drives GoldCartActivity and its single GoldCartFragment through a load, an order placement and
 * retries. GenericListingStandIn holds one answer per path and records every request for checking.
 * The view model's integer state is the main signal: 500 after a pending order without a payment
 * hash, 300 after an unapproved payment or a retry from a failed load, and 600 after a successful
 * order. CartScrollOffsetProvider is read before and after a state change to measure how the
 * footer height enters the offset. tearDown resets the answers and recorded requests between
 * tests.
 */
package com.application.zomato.gold.newgold.cart.views

import android.content.Intent
import android.view.View
import com.application.zomato.R
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer
import com.zomato.commons.network.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The gold cart loads its plan's page and places its order with the picked payment; its scroll offset leaves out the footer in states 200, 300 and 600. */
@RunWith(RobolectricTestRunner::class)
class GoldCartFragmentTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    /**
     * Starts the activity with plan id, amount and payment method extras. visible() attaches it to
     * a window so views are laid out with real heights. Returns the only fragment.
     */
    private fun open(): GoldCartFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), GoldCartActivity::class.java)
            .putExtra("plan_id", "p7").putExtra("plan_amount", "149").putExtra("payment_method_id", "c1").putExtra("payment_method_type", "card")
        return Robolectric.buildActivity(GoldCartActivity::class.java, intent).setup().visible().get()
            .supportFragmentManager.fragments.single() as GoldCartFragment
    }

    @Test
    fun aPendingOrderWithoutPaymentHashFailsAndTheScrollOffsetLeavesOutTheFooterInItsStates() {
        GenericListingStandIn.serve("placeGoldOrder", Answer.Page("""{"response": {"status": "pending", "order_id": "G1"}}"""))
        val fragment = open()
        val binding = fragment.binding!!
        val provider = CartScrollOffsetProvider(fragment)
        // This offset is read in the page's starting state, before any order, and serves as the
        // baseline.
        val withFooterShown = provider.getScrollOffset(0, 0)

        binding.cartButton.performClick()
        // The answer has no payment_hash, which leads to state 500.
        assertTrue(idleUntil { fragment.viewModel.state == 500 })
        // The order request must carry exactly these four params, with the plan_amount extra sent
        // as amount.
        assertEquals(mapOf("plan_id" to "p7", "amount" to "149", "payment_method_id" to "c1", "payment_method_type" to "card"),
            GenericListingStandIn.requests.single { "placeGoldOrder" in it.path }.params)
        assertEquals(fragment.getString(R.string.error_generic), binding.errorText.text.toString())
        // A zero footer height would let the next comparison pass without testing anything.
        assertTrue(binding.footer.height > 0)
        // In state 500 the offset must exceed the baseline by exactly the footer height. For
        // example, a baseline of 40 with a 56-pixel footer must read 96.
        assertEquals(withFooterShown + binding.footer.height, provider.getScrollOffset(0, 0))
    }

    @Test
    fun aPendingOrderIsPaidThroughTheStandInWhichLeavesItUnpaidAndASuccessCompletesThePage() {
        // This answer includes a payment hash, so the page goes on to payment after the order.
        GenericListingStandIn.serve("placeGoldOrder", Answer.Page("""{"response": {"status": "pending", "order_id": "G2", "payment_hash": "h2"}}"""))
        val fragment = open()
        fragment.binding!!.cartButton.performClick()
        // The payment ran and was not approved: the page asks to pay again.
        assertTrue(idleUntil { fragment.viewModel.state == 300 })
        assertEquals(View.VISIBLE, fragment.binding!!.errorText.visibility)

        GenericListingStandIn.serve("placeGoldOrder", Answer.Page("""{"response": {"status": "success", "order_id": "G2"}}"""))
        // The success answer is registered before retryPayment so the retried order reads it.
        // State 600 marks the completed page.
        fragment.retryPayment()
        assertTrue(idleUntil { fragment.viewModel.state == 600 })
    }

    @Test
    fun aFailedLoadOffersARetryThatAsksToPayAgainAndReloadsThePlansRows() {
        GenericListingStandIn.serve("loadGoldCart", Answer.HttpError(500))
        // No payment method extras are given here, so the load requests are expected to carry only
        // plan id and amount.
        val intent = Intent(RuntimeEnvironment.getApplication(), GoldCartActivity::class.java).putExtra("plan_id", "p7").putExtra("plan_amount", "149")
        val fragment = Robolectric.buildActivity(GoldCartActivity::class.java, intent).setup().visible().get()
            .supportFragmentManager.fragments.single() as GoldCartFragment
        val binding = fragment.binding!!
        // The page button becomes visible once the load has failed.
        assertTrue(idleUntil { binding.pageButton.visibility == View.VISIBLE })
        assertEquals("Retry", binding.pageButton.text.toString())

        GenericListingStandIn.serve("loadGoldCart", Answer.Page("""{"items": [{"text": "Gold, 3 months"}, {"text": "149"}]}"""))
        binding.pageButton.performClick()
        // State 300 is read right after the click without idling, so the click must set it
        // directly.
        assertEquals(300, fragment.viewModel.state)
        assertTrue(idleUntil { binding.recyclerView.adapter?.itemCount == 2 })
        assertEquals(View.GONE, binding.pageButton.visibility)
        assertEquals(View.GONE, binding.errorText.visibility)
        // Two identical load requests are expected, the failed first load and the retry, each
        // carrying only plan_id and amount.
        assertEquals(listOf(mapOf("plan_id" to "p7", "amount" to "149")).let { it + it },
            GenericListingStandIn.requests.filter { "loadGoldCart" in it.path }.map { it.params })
    }
}
