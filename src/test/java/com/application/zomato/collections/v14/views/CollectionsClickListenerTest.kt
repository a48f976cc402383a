/*
 * Builds UserProfileHeaderView in a plain activity and gives its view model a callback that
 * records which method ran. It then taps the reviews container and expects that tap to reach
 * onHeaderClicked and nothing else.
 */
package com.application.zomato.collections.v14.views

import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.viewModel.UserProfileHeaderViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectionsClickListenerTest {

    @Test
    fun aTapOnTheProfileHeadersReviewsTellsItsCallback() {
        val taps = mutableListOf<String>()
        val header = UserProfileHeaderView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        header.setData(UserProfileHeaderViewModel().apply {
            // Each callback method records its own label, so a tap routed to the wrong method
            // shows up as a different or extra entry.
            callback = object : UserProfileHeaderViewModel.Callback {
                override fun onHeaderClicked() { taps += "header" }
                override fun onAddPhotoClicked() { taps += "photo" }
                override fun onEditProfileClicked() { taps += "edit" }
                override fun onFollowersClicked() { taps += "followers" }
                override fun onHeadingInfoRedCircleClicked() { taps += "check-in" }
            }
        })
        // The list must equal exactly one "header" entry, which also rules out a second callback
        // on the same tap.
        header.binding.reviewsContainer.performClick()
        assertEquals(listOf("header"), taps)
    }
}
