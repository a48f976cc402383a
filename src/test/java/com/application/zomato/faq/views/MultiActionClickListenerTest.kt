/*
 * Opens AddressFormActivity, types into the complete-address field, and taps a view wired with
 * MultiActionClickListener(activity, 21). The test expects the view model's typed field values to
 * be cleared and the activity to finish with RESULT_CANCELED.
 */
package com.application.zomato.faq.views

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.application.zomato.AppLauncher
import com.application.zomato.R
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.activity.AddressFormViewModelImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiActionClickListenerTest {

    @Test
    fun theAddressFormsDiscardTapDropsTheTypedAddressAndClosesTheFormWithoutAResultThroughCase21() {
        val activity = AppLauncher.startScreen(AddressFormActivity::class.java.name) as AddressFormActivity
        activity.requireViewById<EditText>(R.id.address_form_complete_address).setText("12 Park Street")
        // This confirms the typed text reached the view model first, so the later empty check
        // shows that the tap cleared it.
        assertTrue(AddressFormViewModelImpl.COMPLETE_ADDRESS in activity.viewModel.fieldValues)

        // The view only carries the listener and is never added to the layout.
        val discard = View(activity)
        discard.setOnClickListener(MultiActionClickListener(activity, 21))
        discard.performClick()

        assertTrue(activity.viewModel.fieldValues.isEmpty())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
