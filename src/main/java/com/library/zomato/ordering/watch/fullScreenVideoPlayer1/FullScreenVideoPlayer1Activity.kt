package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

/** The full-screen video player of a show's episodes; its page data comes in [EXTRA_PAGE_DATA]. */
class FullScreenVideoPlayer1Activity : AppCompatActivity() {
    /** The player's menu sheet (its options), shown over the player when set. */
    var bottomSheetFragment: DialogFragment? = null

    /** The button under the video (the page's call to action), once the player has one. */
    var ctaButton: ZButton? = null

    /** The player's share button, shown while the video has something to share. */
    var shareButton: View? = null

    /** The call-to-action button hides while the player is full screen (landscape). */
    fun shouldHideButton(): Boolean =
        requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    var pageViewModel: FullScreenVideoPlayer1PageVM? = null

    /** The view that shows the video, once the page has one. */
    var playerView: PlayerView? = null

    /** The page's loading/error overlay over the player. */
    var nitroOverlay: View? = null

    /** What the player was opened with (its intent's [EXTRA_PAGE_DATA]). */
    val pageData: FullScreenVideoPlayer1PageData?
        get() = intent?.getSerializableExtra(EXTRA_PAGE_DATA) as? FullScreenVideoPlayer1PageData

    /**
     * The player's views: the container holding the player view, the touch areas on its left and right,
     * the controls in the middle (play/pause and sound), the bar at the top and the one at the bottom
     * with the seekbar.
     */
    var playerViewContainer: ZPlayerViewContainer? = null
    var leftTouchArea: View? = null
    var rightTouchArea: View? = null
    var controlsContainer: View? = null
    var playPauseIcon: View? = null
    var soundToggleIcon: View? = null
    var topControls: View? = null
    var bottomControls: View? = null
    var seekbar: ZExoSeekbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val match = FrameLayout.LayoutParams.MATCH_PARENT
        val wrap = FrameLayout.LayoutParams.WRAP_CONTENT
        val root = FrameLayout(this)
        val container = ZPlayerViewContainer(this)
        val player = PlayerView(this)
        container.addView(player, FrameLayout.LayoutParams(match, match))
        root.addView(container, FrameLayout.LayoutParams(match, match))
        val touchAreas = LinearLayout(this)
        val left = View(this)
        val right = View(this)
        touchAreas.addView(left, LinearLayout.LayoutParams(0, match, 1f))
        touchAreas.addView(right, LinearLayout.LayoutParams(0, match, 1f))
        root.addView(touchAreas, FrameLayout.LayoutParams(match, match))
        val controls = LinearLayout(this).apply { visibility = View.GONE }
        val playPause = ZTextView(this).apply { setText(R.string.icon_font_play) }
        val sound = ZTextView(this)
        controls.addView(playPause)
        controls.addView(sound)
        root.addView(controls, FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER))
        val top = FrameLayout(this).apply { visibility = View.GONE }
        root.addView(top, FrameLayout.LayoutParams(match, wrap, Gravity.TOP))
        val bottom = FrameLayout(this).apply { visibility = View.GONE }
        val bar = ZExoSeekbar(this)
        bottom.addView(bar, FrameLayout.LayoutParams(match, wrap))
        root.addView(bottom, FrameLayout.LayoutParams(match, wrap, Gravity.BOTTOM))
        setContentView(root)
        playerViewContainer = container
        playerView = player
        leftTouchArea = left
        rightTouchArea = right
        controlsContainer = controls
        playPauseIcon = playPause
        soundToggleIcon = sound
        topControls = top
        bottomControls = bottom
        seekbar = bar
    }

    /** A tap on the player's close button leaves the player. */
    fun handleClick() {
        finish()
    }

    fun closePlayer() = handleClick()

    /** Turns the player between landscape (full screen) and portrait. */
    fun handleFullScreenToggle() {
        requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /** The player told that its video ended: the player closes, as its close button does. */
    fun onPlayerEvent() = handleClick()

    /** The same as [handleFullScreenToggle]. */
    fun flipOrientation() = handleFullScreenToggle()

    companion object {
        const val EXTRA_PAGE_DATA = "page_data"

        /** A tap on [activity]'s player shows or hides its call-to-action button (always hidden while full screen). */
        @JvmStatic
        fun onViewClicked(activity: FullScreenVideoPlayer1Activity) {
            val button = activity.ctaButton ?: return
            val show = button.visibility != View.VISIBLE && !activity.shouldHideButton()
            button.visibility = if (show) View.VISIBLE else View.GONE
        }

        /** Opens the player from [activity] with [pageData]. */
        @JvmStatic
        fun start(activity: Activity, pageData: FullScreenVideoPlayer1PageData?) {
            activity.startActivity(Intent(activity, FullScreenVideoPlayer1Activity::class.java).putExtra(EXTRA_PAGE_DATA, pageData))
        }
    }
}
