package com.application.zomato.tabbed.home

import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home's floating video: its mute button (CartPageClickListener case 4) turns the sound on and reports where the video is. */
@RunWith(RobolectricTestRunner::class)
class CartPageClickListenerTest {

    @Test
    fun theFloatingVideosMuteButtonUnmutesAndReportsThePlaybackPosition() {
        VideoPreferences.setSoundPreference(false)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val observer = activity.pipObserver
        val reported = mutableListOf<Any>()
        observer.primaryVideoVM!!.setPlaybackPositionListener { video, _ -> reported += video }

        observer.floatingView!!.requireViewById<View>(R.id.muteButton).performClick()

        assertTrue(VideoPreferences.isSoundOn)
        assertEquals(1f, observer.primaryVideoVM!!.playerWrapper!!.getVolume(), 0f)
        assertEquals(1, reported.size)
    }
}
