/*
 * Checks the floating video that the home layout places over the tabs. startHome serves the
 * layout, waits for the home to load, then lets the main looper run 600 ms so the float-in and
 * playback settle. State is read through the activity's pipObserver and the shared
 * PIPViewModel.instance. Sound is set off before each test and the tracking provider holder is
 * cleared after it, since both are global. The tests cover a muted start, closing with the cross
 * button (including mid-growth), pausing and resuming with the activity lifecycle, the floating
 * controls, and moving to and from full screen with the playback position carried across.
 */
package com.application.zomato.tabbed.home

import android.os.Looper
import com.application.zomato.AppLauncher
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHolder
import com.zomato.ui.atomiclib.uitracking.TrackingProvider
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pip.PIPViewModel

@RunWith(RobolectricTestRunner::class)
class HomePipTest {

    @Before
    fun muted() {
        // The sound preference is global; setting it off makes each test start muted unless it
        // turns sound on itself.
        VideoPreferences.setSoundPreference(false)
    }

    @After
    fun noTracking() {
        // Removes the tracking provider a test may have installed, so later tests do not report
        // into its list.
        AtomicInit.providerHolder = null
    }

    private fun startHome(): ActivityController<HomeActivity> {
        AppLauncher.serveHomeLayout()
        // awaitHome waits for the layout to load; settle then gives the floating video time to
        // appear and play.
        return Robolectric.buildActivity(HomeActivity::class.java).setup().also { AppLauncher.awaitHome(it.get()); settle() }
    }

    /**
     * Advances the main looper clock by 600 ms, running the posted work and animation frames due
     * in that time.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * False when there is no view model or no player, as well as when the player is paused.
     */
    private fun playing(observer: HomePipLifecycleObserver) = observer.primaryVideoVM?.playerWrapper?.isPlaying() == true

    @Test
    fun theHomeLayoutsVideoFloatsOverTheTabsAndPlaysMuted() {
        val activity = startHome().get()
        val observer = activity.pipObserver
        val container = activity.getHomeBinding().pipContainer
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(container.getChildAt(0) is ZFloatingVideoView)
        // A scale of 1 shows the grow animation has finished within the settle time.
        assertEquals(1f, container.scaleX, 0f)
        assertTrue(playing(observer))
        assertEquals(0f, observer.primaryVideoVM!!.playerWrapper!!.getVolume(), 0f)
        assertEquals(PIPViewModel.STATE_SHOWN, PIPViewModel.instance!!.pipState)
    }

    @Test
    fun withSoundOnTheVideoIsMutedOnceInPlace() {
        // Sound is turned on before the home starts; the asserts show the floating video still
        // mutes itself and switches the global preference to muted.
        VideoPreferences.setSoundPreference(true)
        val observer = startHome().get().pipObserver
        assertTrue(VideoPreferences.isMuted)
        assertEquals(0f, observer.primaryVideoVM!!.playerWrapper!!.getVolume(), 0f)
    }

    @Test
    fun theCrossButtonTracksTheDismissalThenClosesAndReleasesTheVideo() {
        val tracked = mutableListOf<Pair<Any?, Map<String, String>>>()
        // Collects each (data, variables) pair so the cross button's single tracked event can be
        // checked.
        AtomicInit.providerHolder = object : AtomicProviderHolder {
            override fun getTrackingProvider(): TrackingProvider = object : TrackingProvider {
                override fun trackEvent(data: Any?, eventName: String) = Unit
                override fun trackEvent(data: Any?, variables: Map<String, String>) {
                    tracked += data to variables
                }
            }
        }
        val activity = startHome().get()
        val observer = activity.pipObserver
        val viewModel = observer.primaryVideoVM!!
        // A second way of showing the video is released with it.
        observer.secondaryVideoVM = viewModel

        observer.floatingView!!.crossButton!!.performClick()
        settle()

        assertEquals(View.GONE, activity.getHomeBinding().pipContainer.visibility)
        assertNull(observer.primaryVideoVM)
        assertNull(observer.secondaryVideoVM)
        // A null playerWrapper on the kept view model shows its player was released.
        assertNull(viewModel.playerWrapper)
        assertEquals("Close", (tracked.single().first as ButtonData).text)
        // var4 carries the action name CROSS_CLICKED.
        assertEquals("CROSS_CLICKED", tracked.single().second["var4"])
    }

    @Test
    fun closingWhileItGrowsStopsTheGrowthAndStillReleasesIt() {
        val activity = startHome().get()
        val observer = activity.pipObserver
        // The overlay's video is kept before closing, so createPip can show it again.
        val video = observer.mediaOverlay!!.video!!
        observer.floatingView!!.crossButton!!.performClick()
        settle()

        // Shown again, and closed before its growth has run.
        observer.createPip(video)
        // createPip starts the grow animator at once and holds it in currentAnimator until it
        // ends.
        assertNotNull(observer.currentAnimator)
        observer.floatingView!!.crossButton!!.performClick()
        // The cross click cancels and clears the animator straight away, before any looper time
        // passes.
        assertNull(observer.currentAnimator)
        settle()
        assertEquals(View.GONE, activity.getHomeBinding().pipContainer.visibility)
        assertNull(observer.primaryVideoVM)
    }

    @Test
    fun leavingTheHomeScreenPausesTheVideoAndComingBackPlaysItOn() {
        val controller = startHome()
        val observer = controller.get().pipObserver
        // Pause and then stop sends the home to the background: the player stops and the state
        // becomes STATE_PAUSED.
        controller.pause().stop()
        assertFalse(playing(observer))
        assertEquals(PIPViewModel.STATE_PAUSED, PIPViewModel.instance!!.pipState)

        controller.start().resume()
        // Time is needed after resume for playback to start again.
        settle()
        assertTrue(playing(observer))
        assertEquals(PIPViewModel.STATE_SHOWN, PIPViewModel.instance!!.pipState)
    }

    @Test
    fun theFloatingVideosButtonsShowItsControlsPauseAndUnmuteIt() {
        val observer = startHome().get().pipObserver
        val view = observer.floatingView!!
        val playerWrapper = observer.primaryVideoVM!!.playerWrapper!!

        // A tap on the video shows its controls.
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same time and point make one tap, which shows the controls.
        view.requireViewById<View>(R.id.controlsShowHideView).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.requireViewById<View>(R.id.controlsShowHideView).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.VISIBLE, view.controlsViewGroup!!.visibility)

        view.requireViewById<View>(R.id.pausePlayButton).performClick()
        assertFalse(playerWrapper.isPlaying())

        view.requireViewById<View>(R.id.muteButton).performClick()
        // Unmuting also sets the global sound preference on and raises the volume to 1.
        assertTrue(VideoPreferences.isSoundOn)
        assertEquals(1f, playerWrapper.getVolume(), 0f)
    }

    @Test
    fun theFullScreenButtonPlaysTheVideoFullScreenFromItsPlaceAndClosingPlaysOnInTheCorner() {
        val activity = startHome().get()
        val observer = activity.pipObserver
        val primary = observer.primaryVideoVM!!
        // Seeking the primary to 5 s lets the test check that the full-screen player starts from
        // there.
        primary.seekTo(5_000L)

        observer.floatingView!!.requireViewById<View>(R.id.fullScreenButton).performClick()
        val full = observer.fullVideoView!!
        // The full-screen view is added to the home's root view, not to the floating container.
        assertTrue(activity.getHomeBinding().homeRoot.indexOfChild(full) >= 0)
        assertFalse(primary.playerWrapper!!.isPlaying())
        val secondary = observer.secondaryVideoVM!!
        assertTrue(secondary.playerWrapper!!.isPlaying())
        // The secondary player takes the primary's position, 5000 ms, as its resume position.
        assertEquals(5_000L, secondary.playerWrapper!!.getLatestPlaybackInfo().resumePosition)

        // Watched on to 8 s, then back to the corner.
        secondary.playerWrapper!!.seekTo(8_000L)
        // The same button inside the full-screen view closes it.
        full.requireViewById<View>(R.id.fullScreenButton).performClick()
        assertNull(observer.fullVideoView)
        assertNull(observer.secondaryVideoVM)
        assertNull(secondary.playerWrapper)
        assertTrue(primary.playerWrapper!!.isPlaying())
        // The primary resumes at 8000 ms, where the full-screen player was left.
        assertEquals(8_000L, primary.playerWrapper!!.getLatestPlaybackInfo().resumePosition)
    }
}
