package com.zomato.walletkit.giftCard.balancePage.view

import android.R
import androidx.fragment.app.FragmentActivity
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.walletkit.giftCard.GiftCardClaimRefreshTarget
import com.zomato.walletkit.server.GiftCardStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GiftCardClaimFragmentTest {

    @After
    fun tearDown() = GiftCardStandIn.reset()

    @Test
    fun typingTheCodeEnablesSubmitWhoseClaimAnswerOpensTheBalancePage() {
        GiftCardStandIn.start()
        GiftCardStandIn.claim = """{"response":{}}"""
        val activity = AppLauncher.startScreen("") as FragmentActivity
        val fragment = GiftCardClaimFragment.newInstance(
            GiftCardClaimFragment.InitModel(hashMapOf("source" to "deeplink"), "card=7", 3)
        )
        activity.supportFragmentManager.beginTransaction().add(R.id.content, fragment).commitNow()
        val submit = fragment.submitButton!!

        fragment.inputFields[0].editText.setText("a")
        fragment.inputFields[1].editText.setText("b")
        assertFalse(submit.isClickable)
        fragment.inputFields[2].editText.setText("c")
        assertTrue(submit.isClickable)

        submit.performClick()
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val claim = GiftCardStandIn.requests.single { it.path.endsWith("claimGiftCard") }
        assertEquals(
            mapOf("input_code" to "abc", "postback_params" to "card=7", "source" to "deeplink"),
            claim.params.toMap()
        )
        assertEquals(GiftCardBalanceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aClaimLinkOpensTheClaimPageWhichClaimsWithTheLinksParams() {
        GiftCardStandIn.start()
        GiftCardStandIn.claim = """{"response":{}}"""
        val activity = AppLauncher.startScreen("zomato://giftcardclaim?card_id=GC7") as GiftCardClaimActivity
        val fragment = activity.supportFragmentManager.fragments.single() as GiftCardClaimFragment
        assertEquals(hashMapOf("card_id" to "GC7"), fragment.initModel?.deeplinkQueryParams)

        EventBus.post(Event(GiftCardClaimRefreshTarget, GenericRefreshData("card=7", null)))
        assertTrue(idleUntil { GiftCardStandIn.requests.any { it.path.endsWith("claimGiftCard") } })
        assertEquals("GC7", GiftCardStandIn.requests.single { it.path.endsWith("claimGiftCard") }.params["card_id"])
    }
}
