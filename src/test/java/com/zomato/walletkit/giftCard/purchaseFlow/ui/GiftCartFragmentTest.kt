/*
 * Hosts the gift cart fragment headless in a plain FragmentActivity and drives it through its view
 * model. The test loads the cart, feeds in a picked payment method as an activity result and
 * checks out. It then checks that loading turns on and then off, that the page finishes, and that
 * the order request carries the postback and the picked method. A deeplink action run through the
 * view model is checked as well.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.google.gson.JsonParser
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCartViewModelImpl
import com.zomato.walletkit.server.GiftCardStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payments.zomato.paymentkit.models.PaymentInstrument

@RunWith(RobolectricTestRunner::class)
class GiftCartFragmentTest {

    @After
    fun tearDown() = GiftCardStandIn.reset()

    @Test
    fun theCartPagePaysWithThePickedMethodAndClosesOncePaid() {
        GiftCardStandIn.start()
        GiftCardStandIn.cart = """{"status":"success","message":"Gift card of 500"}"""
        // GC1 is approved before checkout, and the finish assertion below depends on it.
        GiftCardStandIn.approve("GC1")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GiftCartFragment.getInstance(GiftCartRequestData("card=1"))
        // Added with a tag and no container, so the fragment runs without being placed in a
        // layout.
        activity.supportFragmentManager.beginTransaction().add(fragment, "cart").commitNow()
        val viewModel = fragment.viewModel!!
        // refreshData starts the cart load, and the test waits until cartLiveData has a value.
        fragment.refreshData()
        assertTrue(idleUntil { viewModel.cartLiveData.value != null })

        val picked = Intent().putExtra("payment_instrument", PaymentInstrument("7", "card"))
        // Stands in for the payment picker's result: REQUEST_SELECT_PAYMENT with RESULT_OK and a
        // PaymentInstrument extra sets the method used at checkout.
        viewModel.handleActivityResult(GiftCartViewModelImpl.REQUEST_SELECT_PAYMENT, Activity.RESULT_OK, picked)
        viewModel.onCheckoutClicked()
        // Loading is set to true synchronously by onCheckoutClicked and goes back to false once
        // the page is told to finish.
        assertEquals(true, viewModel.loadingLiveData.value)
        assertTrue(idleUntil { viewModel.finishPageLD.value != null })
        assertEquals(false, viewModel.loadingLiveData.value)
        // Index 1 is the second recorded request; the first is the cart load.
        val order = JsonParser.parseString(GiftCardStandIn.requests[1].body).asJsonObject
        assertEquals(listOf("card=1", "7", "card"), listOf("postback_params", "payment_method_id", "payment_method_type").map { order[it].asString })

        // A "deeplink" action publishes its URL as the first element of triggerDeeplinkLD.
        viewModel.handleAction(ActionItemData("deeplink", DeeplinkActionData("zomato://giftcards")), true)
        assertEquals("zomato://giftcards", viewModel.triggerDeeplinkLD.value?.first)
    }
}
