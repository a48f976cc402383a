package com.application.zomato.language.sideProfile.genericForm

import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.viewModel.UserProfileHeaderViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClickActionDispatcherTest {

    @Test
    fun expertiseTapAsksTheHeadersCallbackToEditTheProfile() {
        val header = UserProfileHeaderView(RuntimeEnvironment.getApplication())
        val heard = mutableListOf<String>()
        header.setData(UserProfileHeaderViewModel().apply {
            callback = object : UserProfileHeaderViewModel.Callback {
                override fun onHeaderClicked() { heard.add("header") }
                override fun onAddPhotoClicked() { heard.add("photo") }
                override fun onEditProfileClicked() { heard.add("edit") }
                override fun onFollowersClicked() { heard.add("followers") }
            }
        })

        header.binding.expertiseContainer.performClick() // case 3

        assertEquals(listOf("edit"), heard)
    }
}
