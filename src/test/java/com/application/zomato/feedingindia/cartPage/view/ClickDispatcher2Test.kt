/*
 * Wires ClickDispatcher2 with argument 0 to a donation cart fragment's payment-failure view, with
 * no activity or layout behind the fragment. A tap must call the action listener's
 * onChangePaymentClicked once and hide the failure view.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickDispatcher2Test {

    @Test
    fun theDonationCartsPaymentFailureTapAsksToChangePaymentAndHidesTheFailureThroughCase0() {
        val fragment = FeedingIndiaCartFragment()
        // pgFailure is set to a detached View so the tap can be made without inflating the
        // fragment.
        fragment.pgFailure = View(RuntimeEnvironment.getApplication())
        var changePaymentTaps = 0
        fragment.actionListener = object : FeedingIndiaCartFragment.ActionListener {
            // retryPayment does nothing, so only the change-payment route is counted.
            override fun retryPayment() = Unit
            override fun onChangePaymentClicked() {
                changePaymentTaps++
            }
        }

        fragment.pgFailure.setOnClickListener(ClickDispatcher2(fragment, 0))
        fragment.pgFailure.performClick()

        assertEquals(1, changePaymentTaps)
        assertEquals(View.GONE, fragment.pgFailure.visibility)
    }
}
