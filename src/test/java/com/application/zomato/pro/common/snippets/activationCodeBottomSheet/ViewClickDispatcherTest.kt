/*
 * Shows ProActivationCodeBottomSheet over a screen from AppLauncher and taps its apply button
 * twice. A blank code sends nothing and leaves the button clickable. A typed code shows the
 * loader, posts code=GOLD1 to the validate endpoint served by GenericListingStandIn, and keeps the
 * code on the sheet. The failure message from the served answer then appears in the error view.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ViewClickDispatcherTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    @Test
    fun aBlankCodeIsNotSentAndATypedOneIsCheckedWhoseRefusalShowsItsMessage() {
        // The served answer has a failed status with a message, and that message is what the error
        // view is expected to show.
        GenericListingStandIn.serve("pro/validate_activation_code", Page("""{"status":"failed","message":"Code expired"}"""))
        val activity = AppLauncher.startScreen("") as FragmentActivity
        // The sheet reads its action data from the DATA argument, and an empty
        // ProApplyActivationCodeActionData is enough here.
        val sheet = ProActivationCodeBottomSheet().apply { arguments = Bundle().apply { putSerializable(ProActivationCodeBottomSheet.DATA, ProApplyActivationCodeActionData()) } }
        sheet.show(activity.supportFragmentManager, "code")
        ShadowLooper.idleMainLooper()
        val apply = sheet.requireView().requireViewById<View>(R.id.activation_code_apply)

        // Three spaces count as blank: no request is recorded and the button stays clickable.
        sheet.inputField!!.editText.setText("   ")
        apply.performClick()
        assertTrue(GenericListingStandIn.requests.isEmpty())
        assertTrue(apply.isClickable)

        sheet.inputField!!.editText.setText("GOLD1")
        apply.performClick()
        // The loader is checked right after the tap, before idling lets the answer arrive.
        assertEquals(View.VISIBLE, sheet.loaderView!!.visibility)
        assertTrue(idleUntil { sheet.errorView!!.visibility == View.VISIBLE })
        assertEquals("Code expired", sheet.errorView!!.text.toString())
        assertEquals("code=GOLD1", GenericListingStandIn.requests.single().body)
        assertEquals("GOLD1", sheet.activationCode)
    }
}
