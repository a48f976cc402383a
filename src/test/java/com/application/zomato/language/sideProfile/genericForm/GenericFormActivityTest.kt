/*
 * Two tests on the generic form screen. The first removes the profile picture: it confirms in a
 * DialogSnippet and expects a single POST to removeProfilePic. It also expects the UploadManager
 * singleton to report REMOVE_PROFILE_PIC as a success carrying the server's message. The second
 * loads a form with a "newsletter" checkbox and checks that a click on the box and a click on the
 * text row beside it each flip the stored value. tearDown resets GenericListingStandIn so served
 * answers do not carry into other tests.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.view.ViewGroup
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GenericFormActivityTest {
    @After
    fun tearDown() = GenericListingStandIn.reset()

    @Test
    fun removingThePictureRunsTheTaskAndTheUploadManagerHearsTheAnswer() {
        GenericListingStandIn.serve("removeProfilePic", Page("""{"status":"success","message":"Picture removed"}"""))
        val results = ArrayList<String>()
        // The callback is registered before the screen starts, so no finish report can arrive
        // before anyone is listening.
        UploadManager.getInstance().addCallback(object : UploadManagerCallback {
            override fun onFinish(requestType: Int, success: Boolean, message: String?) {
                results.add("$requestType $success $message")
            }
        })
        val activity = AppLauncher.startScreen(GenericFormActivity::class.java.name) as GenericFormActivity
        activity.removePictureButton.performClick()
        // getLatestDialog returns the last dialog shown; the cast fails the test if the
        // confirmation is not a DialogSnippet.
        val dialog = ShadowDialog.getLatestDialog() as DialogSnippet
        assertEquals("Remove picture", dialog.titleView.text.toString())
        dialog.positiveButton.performClick()

        assertFalse(dialog.isShowing)
        // onFinish arrives asynchronously, so the loopers are driven until the callback has
        // recorded something.
        assertTrue(idleUntil { results.isNotEmpty() })
        // Filtering by path ignores the other calls the screen makes, such as loading the form,
        // and leaves only the removal request.
        assertEquals(listOf("POST"), GenericListingStandIn.requests.filter { it.path == "removeProfilePic" }.map { it.method })
        // The expected entry is built the same way as in onFinish: request type, success flag and
        // message, separated by spaces.
        assertEquals(listOf("${UploadManager.REMOVE_PROFILE_PIC} true Picture removed"), results)
    }

    @Test
    fun theLoadedFormsCheckboxWritesItsValueAndItsTextToggles() {
        GenericListingStandIn.serve("getGenericForm", Page("""{"response":{"checkbox":{"id":"newsletter"},"checkbox_text":{"text":"Send me news"}}}"""))
        val activity = AppLauncher.startScreen(GenericFormActivity::class.java.name) as GenericFormActivity
        // checkBox is only set once the served form answer has been bound, so the test waits for
        // it first.
        assertTrue(idleUntil { activity.checkBox != null })
        val checkBox = activity.checkBox!!
        checkBox.performClick()
        assertEquals("true", activity.getViewModel().formValues["newsletter"])
        // The text row beside it toggles the same checkbox.
        val text = (checkBox.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(checkBox) + 1) }
        text.performClick()
        assertEquals("false", activity.getViewModel().formValues["newsletter"])
    }
}
