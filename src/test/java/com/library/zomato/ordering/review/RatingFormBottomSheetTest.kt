package com.library.zomato.ordering.review

import androidx.fragment.app.FragmentActivity
import com.application.zomato.AppLauncher
import com.library.zomato.commonskit.localserver.LocalApiServer
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.reviewsFeed.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.DeeplinkActionData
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

    private val activity = AppLauncher.startScreen("") as FragmentActivity

    private fun open(data: GenericFormBottomSheetData) = RatingFormBottomSheet.newInstance(data).also {
        it.show(activity.supportFragmentManager, "RatingFormBottomSheet")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    @Test
    fun submitSendsTheFormFieldsFormEncodedAndADismissWithoutInputRunsItsAction() {
        val requests = mutableListOf<LocalApiServer.Request>()
        LocalApiServer.start().route("review/submit") { requests.add(it); LocalApiServer.Reply(200, "{}") }
        val media = FeedbackMediaSnippetData().apply { selectedPhotoList.add(Photo("file:///a.jpg")) }
        val submit = ActionItemData("api_call_on_tap", ApiCallActionData("review/submit", "res_id=7"))
        val sheet = open(GenericFormBottomSheetData(listOf(SnippetResponseData(snippetData = media)), ButtonData("Submit", clickAction = submit)))

        sheet.bottomButton.performClick()
        assertTrue(AppLauncher.idleUntil { requests.isNotEmpty() })
        assertEquals(mapOf("res_id" to "7", "photo_count" to "1"), requests.single().params)

        val noInput = ActionItemData("deeplink", DeeplinkActionData("zomato://aboutus"))
        open(GenericFormBottomSheetData(noInputDismissAction = noInput)).onDismiss()
        ShadowLooper.idleMainLooper()
        assertEquals("zomato://aboutus", shadowOf(activity).nextStartedActivity?.data?.toString())
    }
}
