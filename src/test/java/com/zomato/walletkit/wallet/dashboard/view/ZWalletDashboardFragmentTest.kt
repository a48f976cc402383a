/*
 * Drives ZWalletActivity under Robolectric against WalletDashboardStandIn, whose pages map
 * supplies the dashboard's answers and whose requests list records what the screen sent. Each test
 * starts the service, stores one or more answers and builds the activity. It then polls with
 * idleUntil until the views show the answer, and only then acts on a header button, a snippet
 * button or the swipe-to-refresh listener. The @After hook resets the service, so stored pages and
 * recorded requests do not carry into the next test. The three tests that keep a controller take
 * the activity down to destroyed at the end.
 */
package com.zomato.walletkit.wallet.dashboard.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.AppLauncher.Companion.tapText
import com.application.zomato.R
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.walletkit.server.WalletDashboardStandIn
import com.zomato.walletkit.wallet.ZWalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZWalletDashboardFragmentTest {

    /**
     * Runs after each test whether it passed or failed, so a page stored or a request recorded
     * here can never answer or be counted in a later test.
     */
    @After
    fun tearDown() = WalletDashboardStandIn.reset()

    @Test
    fun theDashboardLoadsWithTheLinksParamsAndASwipeThatFailsShowsTheError() {
        WalletDashboardStandIn.start()
        WalletDashboardStandIn.pages[""] = """{"header":{"title":{"text":"Zomato Money"},"show_back_arrow":true}}"""
        // The source extra of home is expected to reach the first request as its source param,
        // which the check after the title confirms.
        val intent = Intent(RuntimeEnvironment.getApplication(), ZWalletActivity::class.java).putExtra("source", "home")
        // setup() brings the activity to resumed; single() fails the test unless exactly one
        // ZWalletDashboardFragment is attached, and its view is what the lookups below search.
        val view = Robolectric.buildActivity(ZWalletActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.single { it is ZWalletDashboardFragment }.requireView()
        val title = view.requireViewById<TextView>(R.id.header_title)
        // The answer is bound asynchronously, so the title is polled instead of read at once; the
        // answer's show_back_arrow of true is what the next check expects as a visible back arrow.
        assertTrue(idleUntil { title.text.toString() == "Zomato Money" })
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.toolbar_arrow_back).visibility)
        // single() also proves the first load sent exactly one request.
        assertEquals("home", WalletDashboardStandIn.requests.single().params["source"])

        // Once the pages are cleared, the refresh below has no stored answer to be served, and the
        // test expects that to end in the overlay state checked at the end.
        WalletDashboardStandIn.pages.clear()
        val swipe = view.requireViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // SwipeRefreshLayout keeps its listener in the private field mListener; reading it by
        // reflection and calling onRefresh runs the screen's refresh handler without simulating a
        // drag.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        // The cast is unchecked because the overlay's type argument is erased at runtime.
        @Suppress("UNCHECKED_CAST")
        val overlay = view.requireViewById<View>(R.id.overlay) as BaseNitroOverlay<NitroOverlayData>
        // Both must hold in the same poll: a second request shows the refresh was sent, and the
        // overlay must have reached type 1.
        assertTrue(idleUntil { WalletDashboardStandIn.requests.size == 2 && overlay.data.overlayType == 1 })
    }

    @Test
    fun aFormSheetActionOfTheAnswerOpensTheFormWithItsRows() {
        WalletDashboardStandIn.start()
        // The same form row is repeated three times so the child count checked below can only pass
        // if every row was bound.
        val row = """{"layout_config": {"snippet_type": "toggle_form_field_type_2"}, "snippet_data": {"title": {"text": "Leave at door"}}}"""
        // The header button's click action is generic_form_bottom_sheet, and its data carries the
        // rows and a Submit bottom button.
        WalletDashboardStandIn.pages[""] = """{"header": {"button": {"button": {"text": "Verify",
            "click_action": {"type": "generic_form_bottom_sheet", "data": {"items": [$row, $row, $row], "bottom_button": {"text": "Submit"}}}}}}}"""
        val controller = Robolectric.buildActivity(ZWalletActivity::class.java).setup()
        val activity = controller.get()
        val headerButton = activity.requireViewById<View>(R.id.header_button)
        // Clicking only after the button turns visible makes sure the answer, and with it the
        // click action, has been bound.
        assertTrue(idleUntil { headerButton.visibility == View.VISIBLE })
        headerButton.performClick()
        // The safe casts and calls keep the condition false rather than throwing until the sheet,
        // its view and its recycler view all exist; it holds once three rows are laid out.
        assertTrue(idleUntil {
            (activity.supportFragmentManager.findFragmentByTag("GenericFormBottomSheet") as? GenericFormBottomSheet)
                ?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 3
        })
        // The activity is taken down to destroyed so it is not left running when tearDown resets
        // the service.
        controller.pause().stop().destroy()
    }

    @Test
    fun aRefreshActionOfTheAnswerReloadsTheDashboardWithItsPostbackParams() {
        WalletDashboardStandIn.start()
        // The header button carries a refresh_pages action with one entry, aimed at
        // zomato_wallet_dashboard, that holds the postback params p2.
        WalletDashboardStandIn.pages[""] = """{"header": {"title": {"text": "Zomato Money"}, "button": {"button": {"text": "Refresh",
            "click_action": {"type": "refresh_pages", "data": [{"type": "zomato_wallet_dashboard", "data": {"postback_params": "p2"}}]}}}}}"""
        // This second answer is stored under p2, the value the refresh entry carries, and its
        // title differs from the first answer's so the reload can be seen.
        WalletDashboardStandIn.pages["p2"] = """{"header": {"title": {"text": "Refreshed"}}}"""
        val controller = Robolectric.buildActivity(ZWalletActivity::class.java).setup()
        val activity = controller.get()
        val headerButton = activity.requireViewById<View>(R.id.header_button)
        assertTrue(idleUntil { headerButton.visibility == View.VISIBLE })
        headerButton.performClick()
        val title = activity.requireViewById<TextView>(R.id.header_title)
        assertTrue(idleUntil { title.text.toString() == "Refreshed" })
        // last() is used because the first load made an earlier request; only the reload's request
        // must carry p2.
        assertEquals("p2", WalletDashboardStandIn.requests.last().params["postback_params"])
        controller.pause().stop().destroy()
    }

    @Test
    fun theButtonsOfTheKitsRowsOpenTheirDeepLinks() {
        WalletDashboardStandIn.start()
        // Builds one snippet row whose named button field holds a deeplink action, so one row can
        // use the button field and another the right_button field.
        fun row(button: String, text: String, url: String) = """{"layout_config": {"snippet_type": "v3_image_text_snippet_type34"},
            "snippet_data": {"$button": {"text": "$text", "click_action": {"type": "deeplink", "data": {"url": "$url"}}}}}"""
        WalletDashboardStandIn.pages[""] = """{"results": [${row("button", "Read KYC rules", "https://example.com/kyc")},
            ${row("right_button", "Know more", "zomato://giftcardclaim?card_id=GC7")}]}"""
        val controller = Robolectric.buildActivity(ZWalletActivity::class.java).setup()
        val activity = controller.get()
        // The !! fails the test if tapText gives nothing back; the data of what it returns must
        // equal the url set on the tapped row's action.
        assertEquals("https://example.com/kyc", tapText(activity, "Read KYC rules")!!.data.toString())
        // The second row's action sits under right_button, so this tap covers the other button
        // field of the same snippet type.
        assertEquals("zomato://giftcardclaim?card_id=GC7", tapText(activity, "Know more")!!.data.toString())
        controller.pause().stop().destroy()
    }
}
