/*
 * Tests the full-screen video page opened from the menu screen with a video and a playback
 * position, and opened directly with a URL and a resume position. The page's single
 * FullScreenVideoPlayer0Fragment plays through a SimpleExoPlayer on its playerView, and its view
 * model's video snippet shares that player. Pausing saves the reached position in the fragment's
 * arguments. Leaving full screen finishes the activity with RESULT_OK and that position.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import android.app.Activity
import android.content.Intent
import android.view.View
import com.application.zomato.R
import com.google.android.exoplayer2.SimpleExoPlayer
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FullScreenVideoPlayer0FragmentTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    @Test
    fun theMenusVideoOpensThisPageFromWhereItWasPlaying() {
        // The menu screen gets its getMenu answer from a JSON test resource through
        // GenericListingStandIn, which is reset after each test.
        GenericListingStandIn.serve("getMenu", Page(javaClass.getResource("/examples/menu.json")!!.readText()))
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java).putExtra("res_id", 7)
        val menu = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        val url = "https://videos.example/dal.mp4"
        // Opening the video with a 5000 ms PlaybackInfo must start the full-screen page with both
        // the URL and the position.
        menu.openVideo(VideoAllControlsType1Data(url), PlaybackInfo(5000L))

        val opened = shadowOf(menu).nextStartedActivity
        assertEquals(FullScreenVideoActivity::class.java.name, opened.component?.className)
        // The page is built from the captured intent, so its extras are exactly what the menu put
        // in.
        val page = Robolectric.buildActivity(FullScreenVideoActivity::class.java, opened).setup().get()
        val player = (page.supportFragmentManager.fragments.single() as FullScreenVideoPlayer0Fragment).playerView?.player as SimpleExoPlayer
        assertEquals(url, player.mediaUri)
        assertEquals(5000L, player.currentPosition)
    }

    @Test
    fun pagePlaysItsVideoFullScreenFromThePositionAndLeavingFullScreenClosesItWithThePositionReached() {
        val url = "https://videos.example/intro.mp4"
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenVideoActivity::class.java)
            .putExtra("video_url", url).putExtra("resume_position", 5000L)
        val activity = Robolectric.buildActivity(FullScreenVideoActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as FullScreenVideoPlayer0Fragment

        val player = fragment.playerView?.player as SimpleExoPlayer
        assertEquals(url, player.mediaUri)
        // Playback starts at once, from the 5000 ms given in the intent.
        assertTrue(player.isPlaying)
        assertEquals(5000L, player.currentPosition)
        val videoVM = fragment.viewModel?.videoSnippetVM!!
        // assertSame requires the view model to use the player being shown, not a second one.
        assertSame(player, videoVM.playerWrapper?.playable?.player)
        assertEquals(View.VISIBLE, fragment.fullscreenOverlay?.visibility)

        // After a seek to 8000 ms, pausing through the view model must write that position into
        // the FullScreenVideoPageData argument.
        player.seekTo(8000L)
        videoVM.pauseVideo()
        val saved = fragment.arguments?.getParcelable<FullScreenVideoPageData>("FullScreenVideoPageData")
        assertEquals(8000L, saved?.playbackInfo?.resumePosition)

        // Tapping fullScreenButton inside the video layout must hide the overlay and close the
        // page.
        fragment.videoViewLayout!!.findViewById<View>(R.id.fullScreenButton)!!.performClick()
        assertEquals(View.GONE, fragment.fullscreenOverlay?.visibility)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The -1 default would show only if the resume_position extra were missing, so the page
        // must return 8000 under it.
        assertEquals(8000L, shadowOf(activity).resultIntent.getLongExtra("resume_position", -1L))
    }
}
