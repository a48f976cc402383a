/*
 * Drives the gift card claim page through its deep link, with GiftCardStandIn serving the example
 * claim page and recording requests. Each test first opens the page and waits for its eight code
 * fields. Tests then type a code and tap claim, or post a refresh event. Each ends by removing the
 * fragment and finishing the activity. A wrong code shows the error text and keeps the page open.
 * A right code opens the balance page and finishes the claim page. A refresh repeats the
 * claimGiftCard request with the postback params added to the link's card_id.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.google.gson.JsonParser
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.walletkit.giftCard.GiftCardClaimRefreshTarget
import com.zomato.walletkit.server.GiftCardStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GiftCardClaimFragmentTest {

    @After
    fun tearDown() = GiftCardStandIn.reset()

    /** Opens the README's claim link, served the README's example page, and waits for the page's code fields. */
    private fun openClaimPage(): Pair<GiftCardClaimActivity, GiftCardClaimFragment> {
        GiftCardStandIn.start()
        GiftCardStandIn.claim = javaClass.getResource("/examples/gift_card_claim_page.json")!!.readText()
        // The card_id query parameter of the link becomes the card_id parameter of the
        // claimGiftCard page request.
        val activity = AppLauncher.startScreen("zomato://giftcardclaim?card_id=GC7") as GiftCardClaimActivity
        val fragment = activity.supportFragmentManager.fragments.single() as GiftCardClaimFragment
        // The fields are built only after the page answer arrives, so the test waits for all
        // eight.
        assertTrue(idleUntil { fragment.inputFields.size == 8 })
        return activity to fragment
    }

    /** Closes the page: its fragment goes (with its refresh listener), then the activity. */
    private fun close(activity: GiftCardClaimActivity, fragment: GiftCardClaimFragment) {
        // commitNow removes the fragment synchronously, so it is gone before the activity
        // finishes.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        activity.finish()
    }

    /** Types [code] into the page's code fields and taps the claim button. */
    private fun claim(fragment: GiftCardClaimFragment, code: String) {
        // Character i goes into field i. The code must not be longer than inputFields or the index
        // runs past the list.
        code.forEachIndexed { index, c -> fragment.inputFields[index].editText.setText(c.toString()) }
        // The button becomes clickable only once the fields are filled. On an empty page it is not
        // clickable, as the first test checks.
        assertTrue(fragment.submitButton!!.isClickable)
        fragment.submitButton!!.performClick()
    }

    @Test
    fun aClaimLinkShowsTheCodeFieldsOfThePageThatItsParamsFetch() {
        val (activity, fragment) = openClaimPage()

        assertEquals("Claim a gift card", activity.findViewById<TextView>(R.id.gift_card_claim_header).text.toString())
        // The format "XXXX-XXXX": eight one-character fields and a dash, under the code's title.
        assertEquals(9, fragment.codeContainer!!.childCount)
        assertEquals("Card code", fragment.codeTitleTextView!!.text.toString())
        assertEquals("Claim", fragment.submitButton!!.text.toString())
        assertFalse(fragment.submitButton!!.isClickable)
        assertEquals(View.GONE, fragment.nitroOverlay!!.visibility)
        // The first page load sends only card_id.
        assertEquals(mapOf("card_id" to "GC7"), GiftCardStandIn.requests.single { it.path.endsWith("claimGiftCard") }.params.toMap())
        close(activity, fragment)
    }

    @Test
    fun aWrongCodeShowsTheFailure() {
        val (activity, fragment) = openClaimPage()
        // Set after the page opens. Only a typed code equal to this one succeeds.
        GiftCardStandIn.code = "12345678"

        claim(fragment, "11112222")
        assertTrue(idleUntil { fragment.errorText!!.visibility == View.VISIBLE })
        val claim = GiftCardStandIn.requests.single { it.path.endsWith("gw/gift-cards/claim") }
        // The claim request body carries the eight typed characters joined as input_code.
        assertEquals("11112222", JsonParser.parseString(claim.body).asJsonObject["input_code"].asString)
        // On failure the page stays open and starts no other screen.
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        close(activity, fragment)
    }

    @Test
    fun aRightCodeOpensTheBalancePageAndClosesTheClaimPage() {
        val (activity, fragment) = openClaimPage()
        GiftCardStandIn.code = "12345678"

        claim(fragment, "12345678")
        // Success finishes the claim page. The next started activity is the balance page, and no
        // error is shown.
        assertTrue(idleUntil { activity.isFinishing })
        assertEquals(GiftCardBalanceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(View.GONE, fragment.errorText!!.visibility)
        close(activity, fragment)
    }

    @Test
    fun aClaimPageRefreshClaimsWithTheLinksParams() {
        val (activity, fragment) = openClaimPage()

        // A refresh event for GiftCardClaimRefreshTarget makes the open page request claimGiftCard
        // a second time.
        EventBus.post(Event(GiftCardClaimRefreshTarget, GenericRefreshData("card=7", null)))
        assertTrue(idleUntil { GiftCardStandIn.requests.count { it.path.endsWith("claimGiftCard") } == 2 })
        val refresh = GiftCardStandIn.requests.last { it.path.endsWith("claimGiftCard") }
        // The refresh request keeps the link's card_id and adds the event's data as
        // postback_params.
        assertEquals(mapOf("postback_params" to "card=7", "card_id" to "GC7"), refresh.params.toMap())
        close(activity, fragment)
    }
}
