/*
 * Opens the refund activity with membership_id 7 and a served page that has a title but no
 * sections, then retries with a full example page. The empty page brings up the retry view after
 * one request that posts membership_id=7. After the retry, the fragment's adapter lists the
 * sections' items in a fixed order of types and the title view shows the served title. The cross
 * button also carries dismiss_page, and the refund overlay is hidden.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The refund page maps the served page to its title, cross action and flattened sections; no items fail, and retry loads again. */
@RunWith(RobolectricTestRunner::class)
class ProMembershipRefundFragmentTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    @Test
    fun aPageWithoutItemsFailsAndTheRetryShowsTheServedSections() {
        // An empty sections list yields no items, and the page then shows its refresh view.
        GenericListingStandIn.serve("fetchRefundMembershipData", Answer.Page("""{"page_title": {"text": "Cancel"}, "sections": []}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), ProMembershipRefundActivity::class.java).putExtra("membership_id", "7")
        val activity = Robolectric.buildActivity(ProMembershipRefundActivity::class.java, intent).setup().get()
        val retry = activity.requireViewById<View>(R.id.nitro_overlay_refresh)
        assertTrue(idleUntil { retry.isShown })
        assertEquals("membership_id=7", GenericListingStandIn.requests.single().body)

        // The new page is served before the tap, so the retry's request gets the full example
        // answer.
        GenericListingStandIn.serve("fetchRefundMembershipData", Answer.Page(javaClass.getResource("/examples/refund_membership.json")!!.readText()))
        retry.performClick()
        val fragment = activity.supportFragmentManager.fragments.single() as ProMembershipRefundFragment
        assertTrue(idleUntil { fragment.getAdapter().itemCount > 0 })
        // The sections are flattened into seven items in order. Class simple names are compared,
        // so this checks types and order but not contents.
        assertEquals(listOf("MemberRefundHeaderData", "V3ImageTextSnippetType34Data", "GoldRefundInfoSnippetData", "TextItem", "TextItem",
            "ActionButtonData", "ZSavingSnippetDataType1"), fragment.getAdapter().items.map { it.javaClass.simpleName })
        assertEquals("Cancel membership", activity.requireViewById<TextView>(R.id.refund_title).text.toString())
        assertEquals("dismiss_page", fragment.viewModel!!.crossButtonAction.value?.actionType)
        assertEquals(false, activity.requireViewById<View>(R.id.refund_overlay).isShown)
    }
}
