/*
 * Tests two branches of MultiActionClickListener. In the alert popup branch, a tap on the negative
 * button passes its ButtonData to the AlertCommunicator and also to the tracking provider
 * installed in AtomicInit, unless shouldDisableClickTracking is set. In the payment branch, the
 * listener checks the holder's input text against the option's regex. On a match it passes the
 * option to the listener; otherwise it sets showErrorMessage and shows the error view. Because the
 * provider holder is global, it is cleared after each test.
 */
package com.application.zomato.appicon

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHolder
import com.zomato.ui.atomiclib.uitracking.TrackingProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentsViewHolder

@RunWith(RobolectricTestRunner::class)
class MultiActionClickListenerTest {

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun clearProvider() {
        // AtomicInit.providerHolder is global, and clearing it keeps one test's fake tracker from
        // reaching later tests.
        AtomicInit.providerHolder = null
    }

    @Test
    fun popupNegativeButtonGoesToTheCommunicatorAndIsTrackedUnlessDisabled() {
        val tracked = mutableListOf<Any?>()
        // The fake provider records the data of each tracked event and ignores the event name.
        AtomicInit.providerHolder = object : AtomicProviderHolder {
            override fun getTrackingProvider(): TrackingProvider = object : TrackingProvider {
                override fun trackEvent(data: Any?, eventName: String) { tracked.add(data) }
            }
        }
        val clicked = mutableListOf<ButtonData?>()
        // Inflating the real popup layout supplies the negativeButton view the holder exposes.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_app_icon_popup_dialog, null)
        val holder = AlertPopupViewHolder(view, object : AlertCommunicator {
            override fun onActionClicked(buttonData: ButtonData?) { clicked.add(buttonData) }
        })
        val notNow = ButtonData(text = "Not now")
        val alert = AlertData(negativeAction = notNow)

        MultiActionClickListener(0, alert, holder, notNow).onClick(holder.negativeButton)
        // The flag is set on the same ButtonData between the two taps, so both taps reach the
        // communicator but only the first is tracked.
        notNow.shouldDisableClickTracking = true
        MultiActionClickListener(0, alert, holder, notNow).onClick(holder.negativeButton)

        assertEquals(listOf(notNow, notNow), clicked)
        assertEquals(listOf<Any?>(notNow), tracked)
    }

    @Test
    fun paymentInputIsCheckedAgainstItsOptionsPattern() {
        val holder = ExpandablePaymentsViewHolder(LinearLayout(context))
        // The pattern allows word characters, dots and hyphens, then @, then word characters, so
        // "name@bank" matches and "name at bank" does not.
        val upi = ExpandablePaymentOption(regex = "^[\\w.-]+@\\w+$")
        val validated = mutableListOf<ExpandablePaymentOption>()
        val listener = object : ExpandablePaymentsViewHolder.ExpandableItemListener {
            override fun onOptionValidated(option: ExpandablePaymentOption) { validated.add(option) }
        }
        // submit sets the text and then fires the listener with a null view, so the input is read
        // from the holder's field rather than from the clicked view.
        fun submit(text: String, option: ExpandablePaymentOption = upi, to: Any? = listener) {
            holder.inputEditText.setText(text)
            MultiActionClickListener(3, option, holder, to).onClick(null)
        }

        submit("name@bank")
        assertEquals(listOf(upi), validated)
        assertFalse(upi.showErrorMessage)
        assertEquals(View.GONE, holder.errorView.visibility)

        // A wrong input, an empty one, or an option without a pattern: each shows the error and
        // validates nothing.
        for ((text, option, to) in listOf(
            Triple("name at bank", upi, listener),
            Triple("", upi, listener),
            Triple("name@bank", ExpandablePaymentOption(regex = null), listener)
        )) {
            // The error state is reset before each case so that each assertion sees only its own
            // result.
            upi.showErrorMessage = false
            holder.errorView.visibility = View.GONE
            submit(text, option, to)
            assertTrue(text, option.showErrorMessage)
            assertEquals(View.VISIBLE, holder.errorView.visibility)
        }
        // Only the first, valid submit reached the listener.
        assertEquals(1, validated.size)

        // A valid input with no listener to take it shows no error.
        upi.showErrorMessage = false
        holder.errorView.visibility = View.GONE
        submit("name@bank", upi, null)
        // With no listener, neither the error flag nor the error view changes.
        assertFalse(upi.showErrorMessage)
        assertEquals(View.GONE, holder.errorView.visibility)
    }
}
