/*
 * Robolectric tests of GenericFormBottomSheet, each shown on one activity by open(), which also
 * idles the main looper for two seconds of Robolectric time. The tests cover four cases: an error
 * state that marks and scrolls to the row whose input field id matches, an error refreshed in
 * place through the view model, a fetch through LocalApiServer whose failure shows an error view
 * with a retry, and a dismiss action that runs on cancel only while no action was taken.
 * startedUrl() reads the activity's next started intent, which tells the tests which deeplink ran.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.application.zomato.AppLauncher
import com.application.zomato.R
import com.library.zomato.commonskit.localserver.LocalApiServer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2Data
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GenericFormBottomSheetTest {

    private val activity = AppLauncher.startScreen("") as FragmentActivity

    private fun open(data: GenericFormBottomSheetData): GenericFormBottomSheet =
        GenericFormBottomSheet.newInstance(data, "test").also {
            it.show(activity.supportFragmentManager, "GenericFormBottomSheet")
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        }

    private fun deeplink(url: String) = ActionItemData("deeplink", DeeplinkActionData(url))

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only intents started
     * since the previous call. The cancel test relies on this to get null the second time.
     */
    private fun startedUrl() = shadowOf(activity).nextStartedActivity?.data?.toString()

    @Test
    fun anInputErrorIsMarkedAndScrolledToAndTheButtonRunsItsActionsInOrder() {
        val rows = listOf(
            SnippetResponseData(snippetData = EmptySnippetData(5000)),
            SnippetResponseData(snippetData = ToggleFormFieldType2Data("1", TextData("Leave at door"), "door", isChecked = true)),
            SnippetResponseData(snippetData = ToggleFormFieldType2Data("2", TextData("Add a note"), "note", isChecked = true))
        )
        val button = ButtonData("Submit", clickAction = deeplink("zomato://aboutus"))
            .apply { secondaryClickActions = listOf(ActionItemData("dismiss_page")) }
        // The error state names "note", the input field id of the third row, so that row alone
        // gets the error text.
        val sheet = open(GenericFormBottomSheetData(rows, button, errorState = ToggleFormFieldType2ErrorState("Too short", "note")))

        val layout = sheet.recyclerView.layoutManager as GridLayoutManager
        // The first row is an EmptySnippetData(5000). The last visible position being 2 shows the
        // list was scrolled to the row with the error.
        assertEquals(2, layout.findLastVisibleItemPosition())
        val errorRow = layout.findViewByPosition(2)!!.requireViewById<TextView>(R.id.error_text)
        assertEquals(View.VISIBLE, errorRow.visibility)
        assertEquals("Too short", errorRow.text.toString())
        // The "door" row uses the same kind of data, but its error text stays hidden.
        assertEquals(View.GONE, layout.findViewByPosition(1)!!.requireViewById<View>(R.id.error_text).visibility)

        assertEquals("Submit", sheet.bottomButton.text.toString())
        // The click action opens the deeplink and the secondary dismiss_page action closes the
        // sheet; both effects are checked below.
        sheet.bottomButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("zomato://aboutus", startedUrl())
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aShownRowGetsItsErrorInPlaceAndLosesItWhenTheErrorIsEmpty() {
        val rows = listOf(SnippetResponseData(snippetData = ToggleFormFieldType2Data("1", TextData("Note"), "note")))
        val sheet = open(GenericFormBottomSheetData(rows))
        val row = sheet.recyclerView.getChildAt(0)
        val error = row.requireViewById<TextView>(R.id.error_text)
        // The first pass sets "Too short", so the error shows with that text. The second passes
        // null, so the view is hidden and its text is empty, matching text.orEmpty().
        for (text in listOf("Too short", null)) {
            sheet.viewModel!!.refreshBottomSheetItems(GenericFormBottomSheetData(rows, errorState = ToggleFormFieldType2ErrorState(text, "note")))
            ShadowLooper.idleMainLooper()
            // The same row view must stay bound at position 0, so the error is updated in place
            // rather than by rebinding a new row.
            assertTrue(row === sheet.recyclerView.getChildAt(0))
            assertEquals(if (text == null) View.GONE else View.VISIBLE, error.visibility)
            assertEquals(text.orEmpty(), error.text.toString())
        }
    }

    @Test
    fun aFailedFetchShowsTheErrorWhoseRetryFetchesAgain() {
        var calls = 0
        var params: Map<String, String> = emptyMap()
        LocalApiServer.start().route("generic_form/rating") { request ->
            params = request.params
            // The first call replies 500. Every later call replies 200 with one toggle row and a
            // "Done" bottom button, so only the retry can fill the sheet.
            if (++calls == 1) LocalApiServer.Reply(500)
            else LocalApiServer.Reply(200, """{"items":[{"layout_config":{"snippet_type":"toggle_form_field_type_2"},
                "snippet_data":{"id":"5","title":{"text":"Rate the food"},"input_field_id":"food"}}],
                "bottom_button":{"text":"Done"}}""")
        }
        val sheet = open(GenericFormBottomSheetData(apiData = ApiCallActionData("generic_form/rating", "res_id=7")))
        assertTrue(AppLauncher.idleUntil { sheet.errorView.visibility == View.VISIBLE })
        // The "res_id=7" body of the ApiCallActionData arrives as the res_id parameter.
        assertEquals("7", params["res_id"])
        assertEquals("Something went wrong", sheet.errorView.titleText!!.text.toString())
        // While the error view shows, the list is hidden.
        assertEquals(View.GONE, sheet.recyclerView.visibility)

        sheet.errorView.button!!.performClick()
        assertTrue(AppLauncher.idleUntil { sheet.adapter!!.itemCount == 1 })
        // Two calls: the failed fetch and the retry.
        assertEquals(2, calls)
        assertEquals(View.GONE, sheet.errorView.visibility)
        assertEquals("Rate the food", (sheet.adapter!!.getItem(0) as ToggleFormFieldType2Data).title?.text)
        assertEquals("Done", sheet.bottomButton.text.toString())
    }

    @Test
    fun cancelRunsTheDismissActionOnlyWhileNoActionWasTaken() {
        val data = GenericFormBottomSheetData(
            bottomButton = ButtonData("Ok", clickAction = ActionItemData("unknown_action")),
            dismissAction = deeplink("zomato://aboutus")
        )
        // Cancelling a sheet on which nothing was tapped runs dismissAction.
        open(data).dialog!!.cancel()
        ShadowLooper.idleMainLooper()
        assertEquals("zomato://aboutus", startedUrl())

        val sheet = open(data)
        // Tapping the bottom button counts as an action taken even though its "unknown_action"
        // type starts nothing, so the cancel that follows must not run dismissAction.
        sheet.bottomButton.performClick()
        sheet.dialog!!.cancel()
        ShadowLooper.idleMainLooper()
        assertNull(startedUrl())
    }
}
