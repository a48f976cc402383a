package com.application.zomato.phoneverification.view

import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.viewModel.UserProfileHeaderViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DispatchingClickListenerTest {

    @Test
    fun profileImageTapReachesTheCallbackOnlyOnAnIdleOwnProfile() {
        val header = UserProfileHeaderView(RuntimeEnvironment.getApplication())
        var heard = 0
        val model = UserProfileHeaderViewModel().apply {
            selfProfile = true
            callback = object : UserProfileHeaderViewModel.Callback {
                override fun onHeaderClicked() { heard++ }
                override fun onAddPhotoClicked() = Unit
                override fun onEditProfileClicked() = Unit
                override fun onFollowersClicked() = Unit
            }
        }
        header.setData(model)
        val image = header.binding.profileImageView

        image.performClick() // case 2
        model.actionInProgress = true
        image.performClick()

        assertEquals(1, heard)
    }
}
