/*
 * Opens ReferralActivity with a promo code extra, taps the code view, and reads back the clipboard
 * and the latest toast. The toast wording depends on the USE_COUPON_TEXT preference: "Promo code
 * copied" before it is set, and "Coupon code copied" after it is set to true. A null code copies
 * nothing and shows no toast.
 */
package com.application.zomato.tabbed.home

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.utils.PromoTextUtils
import com.library.zomato.ordering.order.referral.ReferralActivity
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TaggedActionClickListenerTest {

    private fun tapCode(promoCode: String?): ReferralActivity {
        // The code arrives as an intent extra; null is passed for the no-code case.
        val intent = Intent(RuntimeEnvironment.getApplication(), ReferralActivity::class.java).putExtra(ReferralActivity.PROMO_CODE, promoCode)
        val activity = Robolectric.buildActivity(ReferralActivity::class.java, intent).setup().get()
        activity.requireViewById<TextView>(R.id.referral_code).performClick()
        return activity
    }

    private fun clipboard(activity: ReferralActivity) =
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun aTapOnTheReferralCodeCopiesItWithTheOffersWording() {
        assertEquals("ASHA50", clipboard(tapCode("ASHA50")))
        assertEquals("Promo code copied", ShadowToast.getTextOfLatestToast())

        // Set after the first tap, so only the second toast uses the coupon wording.
        BasePreferencesManager.putBoolean(PromoTextUtils.USE_COUPON_TEXT, true)
        tapCode("RAVI20")
        assertEquals("Coupon code copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutACodeTheTapCopiesNothing() {
        val activity = tapCode(null)
        assertNull(clipboard(activity))
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
