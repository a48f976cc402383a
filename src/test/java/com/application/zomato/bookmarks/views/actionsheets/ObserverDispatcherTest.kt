/*
 * Opens the dine checkout cart activity, finds its only DineCheckoutCartFragment and feeds a
 * payment-failure model straight to ObserverDispatcher with argument 9. The failure block must
 * show the model's title and message. Its button must be labelled with the fourth constructor
 * value. A tap must run the model's changePaymentMethodLambda once and hide the block.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.os.Looper
import android.view.View
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ObserverDispatcherTest {

    @Test
    fun theDineCheckoutCartShowsAPaymentFailureAndItsTryAgainButtonChangesThePaymentThroughCase9() {
        val activity = Robolectric.buildActivity(DineCheckoutCartActivity::class.java).setup().get()
        // Runs pending main-thread work so that the fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<DineCheckoutCartFragment>().single()
        var changePaymentCalls = 0
        val failure = DineCartPaymentFailureUIData("Payment failed", "Your bank declined the payment", "Retry", "Change payment method")
        // A count of exactly 1 shows that the tap reached this lambda once and was not dispatched
        // twice.
        failure.changePaymentMethodLambda = { changePaymentCalls++ }

        ObserverDispatcher(fragment, 9).onChanged(failure)

        assertEquals(View.VISIBLE, fragment.paymentFailureContainer?.visibility)
        assertEquals("Payment failed", fragment.paymentFailureTitle?.text.toString())
        assertEquals("Your bank declined the payment", fragment.paymentFailureMessage?.text.toString())
        assertEquals("Change payment method", fragment.paymentFailureRetryButton?.text.toString())

        fragment.paymentFailureRetryButton?.performClick()

        assertEquals(1, changePaymentCalls)
        assertEquals(View.GONE, fragment.paymentFailureContainer?.visibility)
    }
}
