/*
 * Exercises ZMoneyBottomSheet, opened either from a dashboard header button or shown directly with
 * an init model, against MoneySelectionStandIn, which serves the sheet's page and records its
 * requests. The sheet reacts to EventBus events posted under MoneyBottomSheetEvents.EVENT_KEY:
 * toggle changes, running out of points and the primary action change which of the page's buttons
 * is current. The selection callback receives the type of the chosen action. Each test polls with
 * idleUntil until the page is bound before it posts events or clicks, and tearDown resets both
 * services because the first test also uses the dashboard one.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.MoneySelectionCallback
import com.zomato.walletkit.server.MoneySelectionStandIn
import com.zomato.walletkit.server.WalletDashboardStandIn
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ZMoneyBottomSheetTest {

    @After
    fun tearDown() {
        // Both services are reset, since the first test starts the dashboard service as well as
        // the money one.
        MoneySelectionStandIn.reset()
        WalletDashboardStandIn.reset()
    }

    /**
     * Returns the JSON of a button whose click action carries only a type; that type is what the
     * selection callback later reports, and the text defaults to Pay.
     */
    private fun button(type: String, text: String = "Pay") = """{"button": {"text": "$text", "click_action": {"type": "$type"}}}"""

    @Test
    fun theDashboardsHeaderButtonOpensTheSheetAndRunningOutOfPointsTurnsTheMoneyOff() {
        WalletDashboardStandIn.start()
        MoneySelectionStandIn.start()
        // The header's money_selection action carries post_params source=wallet, which must reach
        // the sheet's request as a source param of wallet.
        WalletDashboardStandIn.pages[""] = """{"header": {"button": {"button": {"text": "Use money",
            "click_action": {"type": "money_selection", "data": {"post_params": "source=wallet"}}}}}}"""
        // This page has one item, a bottom_container button and only a disabled message button;
        // the enabled variant is left out.
        MoneySelectionStandIn.page = """{"items": [{"layout_config": {"snippet_type": "qd_faq_card"}, "snippet_data": {"title": {"text": "Zomato Money"}}}],
            "bottom_container": ${button("with_money", "Pay with money")},
            "message_data": {"disabled": ${button("dismiss_page", "Pay without money")}}}"""
        val controller = Robolectric.buildActivity(ZWalletActivity::class.java).setup()
        val activity = controller.get()
        val headerButton = activity.requireViewById<View>(R.id.header_button)
        assertTrue(idleUntil { headerButton.visibility == View.VISIBLE })
        headerButton.performClick()
        // The sheet is shown through a fragment transaction that is not immediate, so its tag is
        // polled before the fragment is cast.
        assertTrue(idleUntil { activity.supportFragmentManager.findFragmentByTag("ZMoneyBottomSheet") != null })
        val sheet = activity.supportFragmentManager.findFragmentByTag("ZMoneyBottomSheet") as ZMoneyBottomSheet
        // Both the single item and the bottom button's text must be bound before events are
        // posted.
        assertTrue(idleUntil { sheet.adapter?.itemCount == 1 && sheet.actionButton?.text.toString() == "Pay with money" })
        assertEquals("wallet", MoneySelectionStandIn.requests.single().params["source"])

        // Posting ON_POINTS_EXHAUSTED with null params must show the insufficient-points toast and
        // switch the bottom button to the disabled message button, which the next two checks
        // confirm.
        EventBus.post(Event(MoneyBottomSheetEvents.EVENT_KEY, MoneyBottomSheetEvents.ON_POINTS_EXHAUSTED to null))
        assertEquals(activity.getString(R.string.zw_insufficient_points), ShadowToast.getTextOfLatestToast())
        assertEquals("Pay without money", sheet.actionButton?.text.toString())

        // The chosen money's action is resolved where the sheet was opened: here it dismisses the sheet.
        sheet.requireView().requireViewById<View>(R.id.bottom_button).performClick()
        // The dismiss_page action must remove the sheet while the activity keeps running.
        assertTrue(idleUntil { activity.supportFragmentManager.findFragmentByTag("ZMoneyBottomSheet") == null })
        assertTrue(!activity.isFinishing)

        // Turned, the screen restores an open sheet, which rebuilds from the model it was opened with.
        headerButton.performClick()
        assertTrue(idleUntil { activity.supportFragmentManager.findFragmentByTag("ZMoneyBottomSheet") != null })
        // The restored sheet is looked up on the activity that recreate returns, not on the old
        // one, because the old activity is torn down.
        val restored = controller.recreate().get().supportFragmentManager.findFragmentByTag("ZMoneyBottomSheet") as ZMoneyBottomSheet
        assertTrue(idleUntil { restored.adapter?.itemCount == 1 })
    }

    @Test
    fun theButtonSelectsWhatTheToggleAndThePointsLeave() {
        // Only the money service is started, since this test shows the sheet on a host without the
        // dashboard.
        MoneySelectionStandIn.start()
        MoneySelectionStandIn.page = """{"top_container": {"title": {"text": "Pay with"}},
            "items": [{"layout_config": {"snippet_type": "qd_faq_card"}, "snippet_data": {"title": {"text": "Zomato Money"}}}],
            "bottom_container": ${button("with_money")},
            "message_data": {"enabled": ${button("with_money")}, "disabled": ${button("without_money")}}}"""
        val activity = AppLauncher.startScreen("") as FragmentActivity
        val selected = mutableListOf<String?>()
        // The init_model argument carries the post params source=cart, and selectionCallback
        // records each reported action type in order.
        val sheet = ZMoneyBottomSheet().apply {
            arguments = bundleOf("init_model" to MoneySelectionBottomSheetData("source=cart"))
            selectionCallback = object : MoneySelectionCallback {
                override fun onMoneySelected(action: ActionItemData?) { selected.add(action?.actionType) }
            }
        }
        sheet.show(activity.supportFragmentManager, "money")
        // Idles the main looper and moves its clock on by one second so the show transaction
        // commits before the adapter is polled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(idleUntil { sheet.adapter?.itemCount == 1 })
        // The source param of cart comes from the init model's post params.
        assertEquals("cart", MoneySelectionStandIn.requests.single().params["source"])
        val payButton = sheet.requireView().requireViewById<View>(R.id.bottom_button)

        // Posts an event on the sheet's key as a name paired with optional bundle params, the same
        // shape the first test posts.
        fun event(name: String, params: Bundle? = null) = EventBus.post(Event(MoneyBottomSheetEvents.EVENT_KEY, name to params))
        // Expected trace: the first click uses bottom_container and gives with_money; after the
        // toggle goes off a click gives without_money; after it goes on a click gives with_money;
        // after points run out, PRIMARY_ACTION gives without_money.
        payButton.performClick()
        // The ENABLED flag is passed as the string false, not as a Boolean.
        event(MoneyBottomSheetEvents.MONEY_TOGGLE_SWITCH_CHANGED, bundleOf(MoneyBottomSheetEvents.ENABLED to "false"))
        payButton.performClick()
        event(MoneyBottomSheetEvents.MONEY_TOGGLE_SWITCH_CHANGED, bundleOf(MoneyBottomSheetEvents.ENABLED to "true"))
        payButton.performClick()
        event(MoneyBottomSheetEvents.ON_POINTS_EXHAUSTED)
        assertEquals(activity.getString(R.string.zw_insufficient_points), ShadowToast.getTextOfLatestToast())
        event(MoneyBottomSheetEvents.PRIMARY_ACTION)
        // Four entries in this order show that every click and the PRIMARY_ACTION event each
        // reported exactly one selection.
        assertEquals(listOf("with_money", "without_money", "with_money", "without_money"), selected)
    }
}
