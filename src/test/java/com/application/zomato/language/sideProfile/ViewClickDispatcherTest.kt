package com.application.zomato.language.sideProfile

import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.viewModel.UserProfileHeaderViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewClickDispatcherTest {

    @Test
    fun expertiseViewMoreTellsTheFollowListenerTheProfileId() {
        val header = UserProfileHeaderView(RuntimeEnvironment.getApplication())
        val heard = mutableListOf<String>()
        header.setData(UserProfileHeaderViewModel().apply {
            profileId = "42"
            followUserEditInterface = UserProfileHeaderViewModel.FollowUserEditInterface { heard.add(it) }
        })

        header.binding.expertiseViewMoreText.performClick() // case 4

        assertEquals(listOf("42"), heard)
    }
}
