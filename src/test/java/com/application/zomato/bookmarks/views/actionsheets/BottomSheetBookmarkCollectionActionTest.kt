/*
 * Tests the bookmark collection bottom sheet from showing through to its actions. The init block
 * installs a fake tracker into the global AtomicInit holder that records each tracked data object,
 * and the @After method removes it. The test builds a name input, an action row and a collection
 * row for the list, plus a separate privacy row and save button, then shows the sheet and lays out
 * its list. It then drives each piece in turn: the name counter and its colours, the action button
 * becoming enabled, the checkboxes writing into their data, the action row's tracking and
 * deeplink, and the action button's tracking, keyboard hiding and deeplink.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.AppLauncher
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.application.zomato.bookmarks.views.snippets.viewholders.BookmarkCollectionTextInputViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHolder
import com.zomato.ui.atomiclib.uitracking.TrackingProvider
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BottomSheetBookmarkCollectionActionTest {

    /**
     * Tracked data objects are kept in the order they arrive, so tracked.last() is the newest one.
     */
    private val tracked = mutableListOf<Any?>()

    /**
     * Installing the tracker in init puts it in place before any view of the test is built.
     */
    init {
        AtomicInit.providerHolder = object : AtomicProviderHolder {
            override fun getTrackingProvider(): TrackingProvider = object : TrackingProvider {
                override fun trackEvent(data: Any?, eventName: String) { tracked.add(data) }
            }
        }
    }

    @After
    fun clearProvider() {
        AtomicInit.providerHolder = null
    }

    @Test
    fun sheetShowsItsRowsCountsTheNameAndItsActionTracksHidesTheKeyboardAndRuns() {
        val activity = AppLauncher.startScreen("") as FragmentActivity
        // With 5 as the maximum, the counter checks below trace as follows: "a" leaves 4 and stays
        // green, "abc" and "abcd" leave 2 and 1 and turn yellow, and "abcde" leaves 0 and turns
        // red.
        val name = BookmarkCollectionTextInputSnippetData(ZTextData.create(24, null, ""), null, null, null, 5, 3)
        val openAbout = ActionItemData("deeplink", DeeplinkActionData("zomato://aboutus"))
        val actionRow = BookmarkCollectionActionSnippetData(ZTextData.create(25, null, "New collection"), null, openAbout)
        val collection = BookmarkCollectionSelectionSnippetData(ZTextData.create(24, null, "Dinner"), null, null, "c=1", false)
        val private = BookmarkCollectionPrivateSnippetData(ZTextData.create(23, null, "Keep private"), null, false, "is_private")
        val save = ButtonData(text = "Save", clickAction = openAbout)
        // Only the name, the action row and the collection go into the list; the privacy row and
        // the save button are passed separately, which is why the list has three children.
        val sheet = BottomSheetBookmarkCollectionAction.newInstance(
            BottomSheetBookmarkCollectionAction.InitModel(ZTextData.create(26, null, "Save to"), listOf(name, actionRow, collection), private, null, save)
        )
        sheet.show(activity.supportFragmentManager, "bookmarks")
        ShadowLooper.idleMainLooper()

        val dialog = sheet.dialog as BottomSheetDialog
        val sheetView = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        // The sheet opens fully expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheetView).state)
        val rows = sheet.recyclerView!!
        // The list is measured at 1080 px wide with unbounded height and then laid out, so every
        // row gets a view holder that can be found by position.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rows.layout(0, 0, 1080, rows.measuredHeight)
        assertEquals(3, rows.childCount)
        // The action button starts disabled while the name is empty.
        assertFalse(sheet.actionButton!!.isEnabled)

        // The name input's counter: green, yellow from the warning length, red at the maximum.
        val input = rows.findViewHolderForAdapterPosition(0) as BookmarkCollectionTextInputViewHolder
        val counts = listOf("a", "abc", "abcd", "abcde").map { text ->
            input.inputField!!.editText.setText(text)
            input.messageView!!.text.toString() to input.messageView!!.currentTextColor
        }
        val colors = listOf(R.color.sushi_green_600, R.color.sushi_yellow_600, R.color.sushi_yellow_600, R.color.sushi_red_600).map { activity.getColor(it) }
        assertEquals(listOf("4 characters left", "2 characters left", "1 character left", "0 characters left"), counts.map { it.first })
        assertEquals(colors, counts.map { it.second })
        // The input writes its text into the snippet data's value.
        assertEquals("abcde", name.value)
        // A non-empty name enables the action button.
        assertTrue(sheet.actionButton!!.isEnabled)

        // Ticking a collection and the private row writes into their data.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.requireViewById<ZCheckBox>(R.id.private_collection_cb).performClick()
        sheet.privacyView!!.requireViewById<ZCheckBox>(R.id.private_collection_cb).performClick()
        assertTrue(collection.selected && private.selected)

        // An action row tracks its action's data and runs the action.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The row tracks its action's actionData rather than the ActionItemData itself.
        assertEquals(listOf<Any?>(openAbout.actionData), tracked)
        assertEquals("zomato://aboutus", shadowOf(activity).nextStartedActivity.dataString)

        // The action button tracks its data, hides the keyboard and runs its action.
        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is shown first, so the check below proves that the button hid it.
        keyboard.showSoftInput(input.inputField!!.editText, 0)
        sheet.actionButton!!.performClick()
        // Unlike the row, the button tracks its ButtonData itself.
        assertEquals(save, tracked.last())
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
        // The row's intent was already consumed above, so this is the intent started by the
        // button.
        assertEquals("zomato://aboutus", shadowOf(activity).nextStartedActivity.dataString)
    }
}
