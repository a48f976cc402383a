/*
 * Checks that the follow button on the profile header hands its tap to the headerClickListener set
 * on the header's view model, passing the tapped view as the argument.
 */
package com.application.zomato.qrScanner.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.viewModel.UserProfileHeaderViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickActionRouterTest {

    @Test
    fun aTapOnTheProfileHeadersFollowButtonReachesTheHeadersListener() {
        val tapped = mutableListOf<View>()
        val header = UserProfileHeaderView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        // The listener records every view it receives, so the final list shows both that it ran
        // once and which view it got.
        header.setData(UserProfileHeaderViewModel().apply { headerClickListener = View.OnClickListener { tapped += it } })
        header.binding.followButton.performClick()
        assertEquals(listOf<View>(header.binding.followButton), tapped)
    }
}
