/*
 * Starts the home with sound switched off and the served home layout, and lets the floating video
 * come up. It then calls CartPageClickListener directly on that video's mute button. A
 * playback-position listener is attached before the click, so the single report can be counted.
 */
package com.application.zomato.tabbed.home

import android.os.Looper
import com.application.zomato.AppLauncher
import android.view.View
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageClickListener
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** CartPageClickListener case 4 on the home's floating video's mute button turns the sound on and reports where the video is. */
@RunWith(RobolectricTestRunner::class)
class CartPageClickListenerTest {

    @Test
    fun theFloatingVideosMuteButtonUnmutesAndReportsThePlaybackPosition() {
        // Sound starts off, so the click is what must turn it on.
        VideoPreferences.setSoundPreference(false)
        AppLauncher.serveHomeLayout()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { AppLauncher.awaitHome(it) }
        // Moves the clock on by 600 ms so that delayed setup of the floating video has run before
        // it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val observer = activity.pipObserver
        val reported = mutableListOf<Any>()
        observer.primaryVideoVM!!.setPlaybackPositionListener { video, _ -> reported += video }

        val muteButton = observer.floatingView!!.requireViewById<View>(R.id.muteButton)
        CartPageClickListener(observer.floatingView!!, 4).onClick(muteButton)

        assertTrue(VideoPreferences.isSoundOn)
        // A volume of 1 means full sound after unmuting; the delta of 0 demands an exact match.
        assertEquals(1f, observer.primaryVideoVM!!.playerWrapper!!.getVolume(), 0f)
        assertEquals(1, reported.size)
    }
}
