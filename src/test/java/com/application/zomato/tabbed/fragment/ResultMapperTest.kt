/*
 * Builds the payment cart view model over a real Retrofit service and a local server whose cart
 * page JSON is set per test. It checks how cartButtonLD follows cartButtonDataLD. Before any cart
 * page is loaded the value is null. After loadCart, isLeftViewHidden comes from the page's
 * should_hide_left_view. The server's state is reset after each test.
 */
package com.application.zomato.tabbed.fragment

import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.zomatoPayV3.ZomatoPayV3Api
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartRepository
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.dining.zomatoPayV3.server.ZomatoPayStandIn
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultMapperTest {

    @After
    fun tearDown() = ZomatoPayStandIn.reset()

    @Test
    fun theZomatoPayCartsPayButtonHidesItsLeftPartAsTheCartPageSays() {
        ZomatoPayStandIn.start()
        ZomatoPayStandIn.cartPage = """{"payment_sdk_data":{"cart_buttons_data":{"should_hide_left_view":true}}}"""
        val api = RetrofitHelper.createService(ZomatoPayV3Api::class.java, "Zomato")
        val viewModel = ZomatoPayV3CartViewModelImpl(ZomatoPayV3CartRepository(), api)
        // Both LiveData values get an observer; a LiveData built from another only recomputes
        // while it has an active observer.
        viewModel.toastMessage.observeForever { }
        viewModel.cartButtonLD.observeForever { }
        // No cart page yet: no payment data, so no button.
        viewModel.cartButtonDataLD.value = GenericCartButtonData(false)
        assertNull(viewModel.cartButtonLD.value)

        viewModel.loadCart()
        // loadCart finishes asynchronously, so the test polls until the repository holds the page.
        // It then sets the button data again so the mapping reruns with the page present.
        assertTrue(idleUntil { viewModel.cartRepository.getCartPageResponse() != null })
        viewModel.cartButtonDataLD.value = GenericCartButtonData(false)
        assertEquals(true, (viewModel.cartButtonLD.value as GenericCartButtonData).isLeftViewHidden)
    }
}
