/*
 * Checks that a tap on the profile image reaches the header callback only when the profile is the
 * user's own and no action is in progress.
 */
package com.application.zomato.phoneverification.view

import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.viewModel.UserProfileHeaderViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchingClickListenerTest {

    @Test
    fun theProfileImageOpensTheHeaderActionOnlyOnTheUsersOwnIdleProfile() {
        // Counts only onHeaderClicked; the other callback methods do nothing.
        var taps = 0
        val header = UserProfileHeaderView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val data = UserProfileHeaderViewModel().apply {
            callback = object : UserProfileHeaderViewModel.Callback {
                override fun onHeaderClicked() { taps++ }
                override fun onAddPhotoClicked() {}
                override fun onEditProfileClicked() {}
                override fun onFollowersClicked() {}
                override fun onHeadingInfoRedCircleClicked() {}
            }
        }
        val image = header.binding.profileImageView
        // setData is called once, and selfProfile and actionInProgress are later changed on that
        // same model object. The expected count of 1 therefore relies on the click reading both
        // flags at tap time: the first tap (not own profile) and the second (action in progress)
        // are ignored, and only the third counts.
        header.setData(data)
        image.performClick() // someone else's profile
        data.selfProfile = true
        data.actionInProgress = true
        image.performClick()
        data.actionInProgress = false
        image.performClick()
        assertEquals(1, taps)
    }
}
