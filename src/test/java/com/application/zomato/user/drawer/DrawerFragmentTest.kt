/*
 * Builds DrawerFragment from a HeaderDataProvider inside a bare FragmentActivity, then checks what
 * it shows and what each tap starts. open() commits the fragment synchronously into the content
 * view, so its view exists when open returns. Each click is followed by idling the main looper
 * before the started intent is read. The tests cover the header, the side-bar items and the menu
 * rows with deeplink actions, a centred bottom button that makes the header taller, hidden views
 * and empty mapper results when data is missing, and an action error shown as a toast.
 */
package com.application.zomato.user.drawer

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.HeaderDataProvider
import com.application.zomato.tabbed.data.SideBarContainer
import com.application.zomato.tabbed.data.SideBarItem
import com.application.zomato.user.drawer.tracking.DrawerTracker
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.listing.TextListingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DrawerFragmentTest {

    /**
     * Wraps a URL in an action item of type "deeplink"; the started intent's data string is
     * expected to equal the URL.
     */
    private fun deeplink(url: String) = ActionItemData("deeplink", DeeplinkActionData(url))

    private fun open(data: HeaderDataProvider): Pair<FragmentActivity, DrawerFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DrawerFragment.newInstance(data)
        // commitNow attaches the fragment before returning, so requireView works straight away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * Throws if the id is not in this view, which fails the test at the missing view.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun opensWithItsDataAndEachItemRunsItsAction() {
        val data = HeaderDataProvider(
            headerData = HeaderData(TextData("Asha"), TextData("View profile"), ImageData(clickAction = deeplink("https://app.example/profile"))),
            sideBarContainer = SideBarContainer(listOf(
                SideBarItem(TextData("Orders"), IconData("e873", null, null), deeplink("https://app.example/orders")),
                SideBarItem(TextData("Wallet"), IconData("e90a", null, null), deeplink("https://app.example/wallet"))
            )),
            menuItems = listOf(TextListingData(TextData("Help"), clickAction = deeplink("https://app.example/help")))
        )
        val (activity, fragment) = open(data)
        val root = fragment.requireView()

        assertEquals("Asha", root.text(R.id.drawer_header_title))
        assertEquals("View profile", root.text(R.id.drawer_header_subtitle))
        assertEquals("Orders", root.text(R.id.drawer_side_bar_item_1_title))
        // The icon's hex code is shown as the single character with that code point.
        assertEquals("\ue873", root.text(R.id.drawer_side_bar_item_1_icon))
        assertEquals("Wallet", root.text(R.id.drawer_side_bar_item_2_title))
        assertEquals("\ue90a", root.text(R.id.drawer_side_bar_item_2_icon))

        // One shadow is kept, and each nextStartedActivity read takes one started intent off its
        // queue in click order.
        val started = shadowOf(activity)
        root.findViewById<View>(R.id.drawer_side_bar_item_2)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("https://app.example/wallet", started.nextStartedActivity.dataString)
        // DrawerTracker.clicks records the tapped item's title.
        assertEquals("Wallet", DrawerTracker.clicks.last())

        root.findViewById<View>(R.id.drawer_header)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("https://app.example/profile", started.nextStartedActivity.dataString)

        root.findViewById<LinearLayout>(R.id.drawer_menu)!!.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val help: Intent = started.nextStartedActivity
        // A menu row opens its link as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertEquals("https://app.example/help", help.dataString)
    }

    @Test
    fun theHeadersBottomButtonShowsCentredInATallerHeaderAndRunsItsAction() {
        val button = ButtonData("Join Gold", clickAction = deeplink("https://app.example/gold"))
            .apply { buttonAlignment = ButtonAlignment.CENTER }
        val (activity, fragment) = open(HeaderDataProvider(HeaderData(TextData("Asha"), bottomButton = button)))
        val header = fragment.requireView().findViewById<LinearLayout>(R.id.drawer_header)!!
        // The bottom button is added as the header's last child.
        val row = header.getChildAt(header.childCount - 1) as TextView

        assertEquals("Join Gold", row.text.toString())
        assertEquals(Gravity.CENTER_HORIZONTAL, (row.layoutParams as LinearLayout.LayoutParams).gravity)
        // A bottom button raises the header's minimum height to size_90.
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.size_90), header.minimumHeight)
        row.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("https://app.example/gold", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun missingSideBarItemsAreHiddenAndGiveEmptyTitles() {
        val (_, fragment) = open(HeaderDataProvider(sideBarContainer = SideBarContainer(listOf(SideBarItem(TextData("Orders"))))))
        val root = fragment.requireView()
        // With no header data the header is GONE and keeps the smaller minimum height, size_70.
        assertEquals(View.GONE, root.findViewById<View>(R.id.drawer_header)!!.visibility)
        assertEquals(fragment.resources.getDimensionPixelSize(R.dimen.size_70), root.findViewById<View>(R.id.drawer_header)!!.minimumHeight)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.drawer_side_bar_item_1)!!.visibility)
        // Only one side-bar item is given, so the second slot is hidden.
        assertEquals(View.GONE, root.findViewById<View>(R.id.drawer_side_bar_item_2)!!.visibility)
        // With no button or icon data the mappers return an empty string and null; an empty
        // provider also gives an empty state string.
        assertEquals("", DrawerButtonMapper(0).apply(fragment.viewModel!!.pageState.value))
        assertNull(DrawerIconMapper(0).apply(fragment.viewModel!!.pageState.value))
        assertEquals("", DrawerStateMapper(0).apply(HeaderDataProvider()))
    }

    @Test
    fun anActionThatFailsShowsItsErrorAsAToast() {
        val (_, fragment) = open(HeaderDataProvider())
        // An error message with no result data is shown as a toast once the looper runs.
        fragment.viewModel!!.onActionItemResult(null, "Could not open the page")
        ShadowLooper.idleMainLooper()
        assertEquals("Could not open the page", ShadowToast.getTextOfLatestToast())
    }
}
