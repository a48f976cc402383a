/*
 * Launches the profile screen against LocalApiServer and checks that its header shows the served
 * profile. The "user_profile" route returns fixed JSON. The test reads the binding of the header
 * view of the single ProfileFragment, waits until the name text is non-empty, and then checks each
 * field and the tab count.
 */
package com.application.zomato.user.profile.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.user.profile.views.ProfileFragment
import com.library.zomato.commonskit.localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserProfileHeaderViewTest {

    @Test
    fun theProfilePageShowsTheLoadedProfileInItsHeader() {
        // The name is served as 60 characters after two leading spaces, and the assertion expects
        // 50 characters with no spaces, so the header trims and shortens it.
        val name = "n".repeat(60)
        LocalApiServer.start().route("user_profile") {
            LocalApiServer.Reply(200, """{"header":{"name":"  $name","handle":"abc","reviewsCount":7,"showFollowButton":true,
                "tagCount":12,"tagText":"Check-ins"},"tabs":[{"title":"Reviews"}]}""")
        }
        val activity = AppLauncher.startScreen("com.application.zomato.user.profile.views.ProfileActivity") as FragmentActivity
        val page = activity.supportFragmentManager.fragments.single() as ProfileFragment
        val b = page.headerView!!.binding

        assertTrue(idleUntil { b.nameText.text.isNotEmpty() })
        assertEquals("n".repeat(50), b.nameText.text.toString())
        // The handle gains an "@" prefix, the review count 7 shows as "7", and the check-in tag
        // joins 12 and "Check-ins" with " | ".
        assertEquals("@abc", b.handleText.text.toString())
        assertEquals("7", b.reviewsCountText.text.toString())
        assertEquals("12 | Check-ins", b.checkInTag.text.toString())
        // Another user's profile offers follow, not the own-profile add photo and edit.
        assertEquals(View.VISIBLE, b.followButton.visibility)
        assertEquals(View.GONE, b.addPhotoLayout.container.visibility)
        // One tab in the JSON gives one tab in the adapter's profile data.
        assertEquals(1, page.tabsAdapter!!.profileData!!.tabs!!.size)
    }
}
