package com.application.zomato.language.sideProfile.genericForm

import android.widget.CheckBox
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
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
        UploadManager.getInstance().addCallback(object : UploadManagerCallback {
            override fun onFinish(requestType: Int, success: Boolean, message: String?) {
                results.add("$requestType $success $message")
            }
        })
        val activity = AppLauncher.startScreen(GenericFormActivity::class.java.name) as GenericFormActivity
        activity.removePictureButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DialogSnippet
        assertEquals("Remove picture", dialog.titleView.text.toString())
        dialog.positiveButton.performClick()

        assertFalse(dialog.isShowing)
        assertTrue(idleUntil { results.isNotEmpty() })
        assertEquals(listOf("POST"), GenericListingStandIn.requests.map { it.method })
        assertEquals(listOf("${UploadManager.REMOVE_PROFILE_PIC} true Picture removed"), results)
    }

    @Test
    fun theFormsCheckboxWritesItsValue() {
        val activity = AppLauncher.startScreen(GenericFormActivity::class.java.name) as GenericFormActivity
        val checkBox = CheckBox(activity)
        checkBox.setOnCheckedChangeListener(DispatchingCheckedChangeListener(0, activity, CheckBoxModel("newsletter")))
        checkBox.performClick()
        assertEquals("true", activity.getViewModel().formValues["newsletter"])
        checkBox.performClick()
        assertEquals("false", activity.getViewModel().formValues["newsletter"])
    }
}
