/*
 * Tests the gift card purchase view models against GiftCardStandIn through a real Retrofit
 * service. The cart view model loads the cart, and its full-page overlay switches between content
 * (0) and error (1), with the error's retry loading again. Orders placed through it resolve to
 * SUCCESS or ERROR according to the payment-status answer. The order-summary view model polls with
 * a falling retry_count while the order is still being made. It then succeeds once the order is
 * approved and sends its source with the request.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.walletkit.giftCard.purchaseFlow.api.GiftCardApi
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCartApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderSummaryApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.repo.PurchaseGiftRepository
import com.zomato.walletkit.server.GiftCardStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftCardPurchaseTest {

    @Before
    fun setUp() {
        // Started before every test because both tests build the API against it.
        GiftCardStandIn.start()
    }

    @After
    fun tearDown() = GiftCardStandIn.reset()

    private fun api() = RetrofitHelper.createService(GiftCardApi::class.java, "walletkit")

    /**
     * Clears paymentLiveData first so that idleUntil waits for this order's result rather than
     * seeing the previous one.
     */
    private fun statusOfNextOrder(viewModel: GiftCartViewModelImpl): Resource.Status? {
        viewModel.paymentLiveData.value = null
        viewModel.placeOrder(GiftPlaceOrderRequestData(postbackParams = "card=1"))
        assertTrue(idleUntil { viewModel.paymentLiveData.value != null })
        return (viewModel.paymentLiveData.value as Resource<*>).status
    }

    @Test
    fun theCartLoadsAndAnOrderIsPaidOnlyWhenItsStatusSaysSuccess() {
        GiftCardStandIn.cart = """{"status":"success","message":"Gift card of 500"}"""
        val viewModel = GiftCartViewModelImpl(GiftCardRepositoryImpl(api()))
        viewModel.setCartRequest(GiftCartRequestData("card=1"))
        viewModel.loadCart()
        assertTrue(idleUntil { viewModel.cartLiveData.value != null })
        assertEquals("Gift card of 500", (viewModel.cartLiveData.value as GiftCardCartApiData).message)
        // Overlay type 0 after a successful cart load; a failed load sets type 1, as checked
        // below.
        assertEquals(0, viewModel.overlayLiveData.value?.overlayType)

        // GC1 is unpaid; GC2 is approved (message "success"); GC3 says success without an order id.
        assertEquals(Resource.Status.ERROR, statusOfNextOrder(viewModel))
        GiftCardStandIn.approve("GC2")
        assertEquals(Resource.Status.SUCCESS, statusOfNextOrder(viewModel))
        GiftCardStandIn.paymentStatuses["GC3"] = """{"response":{"status":"success","message":"done"}}"""
        assertEquals(Resource.Status.ERROR, statusOfNextOrder(viewModel))
        // The first three requests, by last path segment, are the cart load, the first order and
        // its payment-status check.
        assertEquals(
            listOf("cart", "place", "payment-status"),
            GiftCardStandIn.requests.take(3).map { it.path.substringAfterLast('/') }
        )

        // A failed cart shows the full-page error, whose retry loads the cart again.
        GiftCardStandIn.cart = null
        viewModel.loadCart()
        assertTrue(idleUntil { viewModel.overlayLiveData.value?.overlayType == 1 })
        GiftCardStandIn.cart = """{"status":"success"}"""
        // Calling the overlay's refresh listener loads the cart again. It now succeeds, and the
        // overlay returns to type 0.
        viewModel.overlayLiveData.value!!.ncvRefreshClickListener!!.onClick(null)
        assertTrue(idleUntil { viewModel.overlayLiveData.value?.overlayType == 0 })
    }

    @Test
    fun theOrderSummaryPollsWhileRetriesRemain() {
        // "gift_page" is the source that the summary request sends, as the last assertion checks.
        val viewModel = PurchaseGiftVMImpl(PurchaseGiftRepository(api()), "gift_page")
        viewModel.fetchOrderSummary("GC1")
        assertTrue(idleUntil { GiftCardStandIn.requests.size == 3 })
        // Two retries after the first ask, then it stops with the order still being made.
        assertEquals(listOf(null, "2", "1"), GiftCardStandIn.requests.map { it.params["retry_count"] })
        // The polls run out while the order is still unpaid, so the summary is left in LOADING.
        assertEquals(Resource.Status.LOADING, viewModel.orderSummaryLD.value?.status)

        GiftCardStandIn.approve("GC2")
        viewModel.fetchOrderSummary("GC2")
        assertTrue(idleUntil { viewModel.orderSummaryLD.value?.status == Resource.Status.SUCCESS })
        assertEquals("success", (viewModel.orderSummaryLD.value?.data as GiftCardOrderSummaryApiData).status)
        assertEquals("gift_page", GiftCardStandIn.requests.last().params["source"])
    }
}
