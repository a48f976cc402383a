/*
 * Robolectric test of RatingFormBottomSheet built from a GenericFormBottomSheetData with three
 * rows: an overall star rating, a review text field and a dish rating row holding two dishes.
 * Submitting posts to the "review/submit" route of LocalApiServer, whose handler records each
 * request. The test checks that the submit call carries the fixed "res_id=7" body plus the rating,
 * the typed text and a JSON map of dish ratings. A second, untouched sheet is then closed with the
 * back key, which must run the no-input dismiss action and not the ordinary dismiss action.
 */
package com.library.zomato.ordering.review

import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.application.zomato.AppLauncher
import com.library.zomato.commonskit.localserver.LocalApiServer
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.StarRatingData
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.AddRatingSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RatingFormBottomSheetTest {

    /**
     * JUnit builds a new test instance per test, so each test gets a freshly started activity
     * whose fragment manager hosts the sheets.
     */
    private val activity = AppLauncher.startScreen("") as FragmentActivity

    /** The rating form with its rating, review text and dish rows, a submit button and its dismiss actions. */
    private fun open(): RatingFormBottomSheet {
        val rows = listOf(
            AddRatingSnippetType1Data(TextData("Rate your order"), StarRatingData(maxRating = 5)),
            TextFieldType2Data(TextData("Write a review")),
            AddRatingSnippetType3Data(listOf(AddRatingSnippetType3Data.Item("d1", TextData("Dal"), StarRatingData()),
                AddRatingSnippetType3Data.Item("d2", TextData("Naan"), StarRatingData()))),
        ).map { SnippetResponseData(snippetData = it) }
        val submit = ActionItemData("api_call_on_tap", ApiCallActionData("review/submit", "res_id=7"))
        val data = GenericFormBottomSheetData(rows, ButtonData("Submit", clickAction = submit),
            dismissAction = ActionItemData("deeplink", DeeplinkActionData("zomato://qrscanner")),
            noInputDismissAction = ActionItemData("deeplink", DeeplinkActionData("zomato://aboutus")))
        // Runs the main-looper tasks due within the next two seconds of Robolectric time. This
        // lets the show transaction commit and the rows lay out before the caller reads them.
        return RatingFormBottomSheet.newInstance(data).also {
            it.show(activity.supportFragmentManager, "RatingFormBottomSheet")
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        }
    }

    /**
     * Clicks the star at the 1-based place in the first FeedbackRatingBar among the row's direct
     * children, so place 4 clicks child index 3. In the dish row this is the bar of the first
     * dish, d1.
     */
    private fun star(row: ViewGroup, place: Int) =
        (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<FeedbackRatingBar>().first().getChildAt(place - 1).performClick()

    @Test
    fun aRatingTypedAndSubmittedIsPostedWithItsUnratedDishAndADismissWithoutInputRunsItsAction() {
        val requests = mutableListOf<LocalApiServer.Request>()
        LocalApiServer.start().route("review/submit") { requests.add(it); LocalApiServer.Reply(200, "{}") }
        val sheet = open()
        val list = sheet.recyclerView
        // One child per row, so all three rows are laid out.
        assertEquals(3, list.childCount)
        star(list.getChildAt(0) as ViewGroup, 4)
        (list.getChildAt(1) as EditText).setText("Tasty dal")
        // Only d1 gets five stars and d2 is left unrated, which the request shows as null in
        // dish_ratings.
        star(list.getChildAt(2) as ViewGroup, 5)
        sheet.bottomButton.performClick()
        assertTrue(AppLauncher.idleUntil { requests.isNotEmpty() })
        // res_id comes from the submit action's body string; the other three keys come from the
        // form's inputs.
        assertEquals(mapOf("res_id" to "7", "rating" to "4", "review_text" to "Tasty dal", "dish_ratings" to "{\"d1\":5,\"d2\":null}"),
            requests.single().params)

        // Back on an untouched form runs its no-input dismiss action.
        open().dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        ShadowLooper.idleMainLooper()
        assertEquals("zomato://aboutus", shadowOf(activity).nextStartedActivity?.data?.toString())
    }
}
