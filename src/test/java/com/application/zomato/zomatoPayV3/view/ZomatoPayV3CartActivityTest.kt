package com.application.zomato.zomatoPayV3.view

import android.view.View
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.dining.zomatoPayV3.server.ZomatoPayStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ZomatoPayV3CartActivityTest {

    @After
    fun tearDown() {
        System.clearProperty("extras")
        ZomatoPayStandIn.reset()
    }

    @Test
    fun theRestaurantsCartLoadsAndItsButtonPaysTheTypedAmountUnpaid() {
        ZomatoPayStandIn.start()
        // A cart page with a "Pay" button title and a ribbon; the button becomes visible once this
        // response has been bound.
        ZomatoPayStandIn.cartPage = """{"payment_sdk_data":{"cart_button":{"title":{"text":"Pay"}}},"ribbon":{"title":{"text":"10% off"}}}"""
        // The first recorded request must carry this res_id as "42".
        System.setProperty("extras", "res_id=42")
        val activity = AppLauncher.startScreen(ZomatoPayV3CartActivity::class.java.name) as ZomatoPayV3CartActivity
        val fragment = activity.supportFragmentManager.fragments.single() as ZomatoPayV3CartFragment
        assertTrue(idleUntil { fragment.binding.cartButton.visibility == View.VISIBLE })
        assertEquals("42", ZomatoPayStandIn.requests.single().params["res_id"])
        assertEquals("10% off", fragment.binding.ribbonTitle.text.toString())

        // The typed "1,250" includes a grouping comma, but the make_payment request must carry
        // "1250".
        fragment.binding.amountInputField.editText.setText("1,250")
        fragment.binding.cartButton.performClick()
        // Unpaid: the status's message shows and the cart is asked again.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "Payment failed" })
        assertEquals("1250", ZomatoPayStandIn.requests.first { it.path == "cashless/make_payment" }.params["amount"])
        // A second restaurant request shows that the cart was loaded again after the unpaid
        // result.
        assertTrue(idleUntil { ZomatoPayStandIn.requests.count { it.path == "cashless/restaurant" } == 2 })
    }

    @Test
    fun aFailedCartShowsTheOverlayWhoseRetryLoadsIt() {
        ZomatoPayStandIn.start()
        // No cartPage is set, so the first load fails and the overlay's refresh view is shown.
        System.setProperty("extras", "res_id=42")
        val activity = AppLauncher.startScreen(ZomatoPayV3CartActivity::class.java.name) as ZomatoPayV3CartActivity
        val fragment = activity.supportFragmentManager.fragments.single() as ZomatoPayV3CartFragment
        val retry = fragment.binding.nitroOverlay.requireViewById<View>(R.id.nitro_overlay_refresh)
        assertTrue(idleUntil { retry.isShown })

        // The page is set before retry is tapped, so the second load succeeds. After it there are
        // exactly two restaurant requests and the overlay is hidden.
        ZomatoPayStandIn.cartPage = """{"payment_sdk_data":{"cart_button":{"title":{"text":"Pay"}}}}"""
        retry.performClick()
        assertTrue(idleUntil { fragment.binding.cartButton.visibility == View.VISIBLE })
        assertEquals(2, ZomatoPayStandIn.requests.count { it.path == "cashless/restaurant" })
        assertTrue(!retry.isShown)
    }
}
