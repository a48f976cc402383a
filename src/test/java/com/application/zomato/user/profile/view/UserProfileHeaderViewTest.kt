package com.application.zomato.user.profile.view

import android.view.View
import com.application.zomato.user.profile.viewModel.UserProfileHeaderViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserProfileHeaderViewTest {

    @Test
    fun headerShowsTheProfileAndHandsItsTapsToTheModel() {
        val header = UserProfileHeaderView(RuntimeEnvironment.getApplication())
        val heard = mutableListOf<String>()
        header.setData(UserProfileHeaderViewModel().apply {
            name = "  " + "n".repeat(60)
            handle = "abc"
            showFollowButton = true
            actionText = "See reviews"
            callback = object : UserProfileHeaderViewModel.Callback {
                override fun onHeaderClicked() { heard.add("header") }
                override fun onAddPhotoClicked() = Unit
                override fun onEditProfileClicked() = Unit
                override fun onFollowersClicked() = Unit
            }
            headerClickListener = View.OnClickListener { heard.add("follow") }
        })
        val b = header.binding
        assertEquals("n".repeat(50), b.nameText.text.toString())
        assertEquals("@abc", b.handleText.text.toString())
        assertEquals(View.GONE, b.addPhotoLayout.container.visibility)

        b.reviewsContainer.performClick() // CollectionsClickListener, case 3
        b.actionText.performClick() // newRestaurant's ClickDispatcher, case 3
        b.followButton.performClick() // ClickActionRouter, case 2

        assertEquals(listOf("header", "header", "follow"), heard)
    }
}
