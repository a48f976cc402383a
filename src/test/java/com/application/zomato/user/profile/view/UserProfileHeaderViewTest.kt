package com.application.zomato.user.profile.view

import android.view.ContextThemeWrapper
import android.view.View
import com.application.zomato.R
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
        val header = UserProfileHeaderView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val heard = mutableListOf<String>()
        header.setData(UserProfileHeaderViewModel().apply {
            name = "  " + "n".repeat(60)
            handle = "abc"
            showFollowButton = true
            actionText = "See reviews"
            tagCount = 12
            tagText = "Check-ins"
            callback = object : UserProfileHeaderViewModel.Callback {
                override fun onHeaderClicked() { heard.add("header") }
                override fun onAddPhotoClicked() = Unit
                override fun onEditProfileClicked() = Unit
                override fun onFollowersClicked() = Unit
                override fun onHeadingInfoRedCircleClicked() = Unit
            }
            headerClickListener = View.OnClickListener { heard.add("follow") }
        })
        val b = header.binding
        assertEquals("n".repeat(50), b.nameText.text.toString())
        assertEquals("@abc", b.handleText.text.toString())
        assertEquals("12 | Check-ins", b.checkInTag.text.toString())
        assertEquals(View.GONE, b.addPhotoLayout.container.visibility)

        b.reviewsContainer.performClick()
        b.actionText.performClick()
        b.followButton.performClick()

        assertEquals(listOf("header", "header", "follow"), heard)
    }
}
