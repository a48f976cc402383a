/*
 * Robolectric test of ZomatoPayV3CartViewModelImpl against ZomatoPayStandIn through a
 * ZomatoPayV3Api built by RetrofitHelper. It loads the cart for res_id 42 and asks for a
 * confirmation of 250. It then makes two payments, the first left unpaid and the second approved,
 * and checks each toast and the cart refetches they trigger. tearDown resets ZomatoPayStandIn
 * after the test.
 */
package com.zomato.dining.zomatoPayV3

import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.zomatoPayV3.ZomatoPayV3Api
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.zomatoPayV3.server.ZomatoPayStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZomatoPayV3CartTest {

    @After
    fun tearDown() = ZomatoPayStandIn.reset()

    @Test
    fun theCartLoadsAndAPaymentRefreshesItAndShowsItsStatus() {
        ZomatoPayStandIn.start()
        ZomatoPayStandIn.cartPage = """{"payment_sdk_data":{"cart_buttons_data":{"should_hide_left_view":true}}}"""
        val api = RetrofitHelper.createService(ZomatoPayV3Api::class.java, "Zomato")
        val viewModel = ZomatoPayV3CartViewModelImpl(ZomatoPayV3CartRepository(), api, mapOf("res_id" to "42"))
        // The empty observers keep both LiveData active for the whole test; LiveData derived from
        // other sources computes no value without an active observer.
        viewModel.toastMessage.observeForever { }
        viewModel.paymentStatusLD.observeForever { }
        viewModel.loadCart()
        assertTrue(idleUntil { viewModel.cartRepository.getCartPageResponse() != null })
        assertEquals(true, viewModel.cartRepository.getCartPageResponse()?.paymentSdkData?.cartButtonsData?.shouldHideLeftView)
        // Only the cart load has reached ZomatoPayStandIn so far, and it carries the res_id from
        // the view model's map.
        assertEquals("42", ZomatoPayStandIn.requests.single().params["res_id"])

        viewModel.confirmPayment("250")
        assertTrue(idleUntil { viewModel.confirmationLD.value != null })
        // The confirmation title includes the amount passed in.
        assertEquals("Pay 250", viewModel.confirmationLD.value?.title)

        // ZP1 is unpaid; ZP2 is approved. Each status refreshes the cart and shows its message.
        viewModel.makePayment("250")
        assertTrue(idleUntil { viewModel.toastMessage.value == "Payment failed" })
        ZomatoPayStandIn.approve("ZP2")
        viewModel.makePayment("250")
        assertTrue(idleUntil { viewModel.toastMessage.value == "Payment successful" })
        // Three cart requests: the first load, plus one refresh for each of the two payment
        // statuses.
        assertTrue(idleUntil { ZomatoPayStandIn.requests.count { it.path == "cashless/restaurant" } == 3 })
        assertEquals(null, viewModel.paymentStatusLD.value)
    }
}
