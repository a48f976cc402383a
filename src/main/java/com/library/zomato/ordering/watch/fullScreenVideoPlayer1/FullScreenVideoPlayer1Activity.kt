package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The full-screen video player of a show's episodes; its page data comes in [EXTRA_PAGE_DATA]. */
class FullScreenVideoPlayer1Activity : AppCompatActivity() {
    /** The player's menu sheet (its options), shown over the player when set. */
    var bottomSheetFragment: androidx.fragment.app.DialogFragment? = null

    /** The button under the video (the page's call to action), once the player has one. */
    var ctaButton: com.zomato.ui.atomiclib.atom.ZButton? = null

    /** The player's share button, shown while the video has something to share. */
    var shareButton: android.view.View? = null

    /** The call-to-action button hides while the player is full screen (landscape). */
    fun shouldHideButton(): Boolean =
        requestedOrientation == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    var pageViewModel: FullScreenVideoPlayer1PageVM? = null

    /** The view that shows the video, once the page has one. */
    var playerView: com.google.android.exoplayer2.ui.PlayerView? = null

    /** The page's loading/error overlay over the player. */
    var nitroOverlay: android.view.View? = null

    /** What the player was opened with (its intent's [EXTRA_PAGE_DATA]). */
    val pageData: FullScreenVideoPlayer1PageData?
        get() = intent?.getSerializableExtra(EXTRA_PAGE_DATA) as? FullScreenVideoPlayer1PageData

    /**
     * The player's views: the container holding the player view, the touch areas on its left and right,
     * the controls in the middle (play/pause and sound), the bar at the top and the one at the bottom
     * with the seekbar.
     */
    var playerViewContainer: com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer? = null
    var leftTouchArea: android.view.View? = null
    var rightTouchArea: android.view.View? = null
    var controlsContainer: android.view.View? = null
    var playPauseIcon: android.view.View? = null
    var soundToggleIcon: android.view.View? = null
    var topControls: android.view.View? = null
    var bottomControls: android.view.View? = null
    var seekbar: com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val match = android.widget.FrameLayout.LayoutParams.MATCH_PARENT
        val wrap = android.widget.FrameLayout.LayoutParams.WRAP_CONTENT
        val root = android.widget.FrameLayout(this)
        val container = com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer(this)
        val player = com.google.android.exoplayer2.ui.PlayerView(this)
        container.addView(player, android.widget.FrameLayout.LayoutParams(match, match))
        root.addView(container, android.widget.FrameLayout.LayoutParams(match, match))
        val touchAreas = android.widget.LinearLayout(this)
        val left = android.view.View(this)
        val right = android.view.View(this)
        touchAreas.addView(left, android.widget.LinearLayout.LayoutParams(0, match, 1f))
        touchAreas.addView(right, android.widget.LinearLayout.LayoutParams(0, match, 1f))
        root.addView(touchAreas, android.widget.FrameLayout.LayoutParams(match, match))
        val controls = android.widget.LinearLayout(this).apply { visibility = android.view.View.GONE }
        val playPause = com.zomato.ui.atomiclib.atom.ZTextView(this).apply { setText(com.application.zomato.R.string.icon_font_play) }
        val sound = com.zomato.ui.atomiclib.atom.ZTextView(this)
        controls.addView(playPause)
        controls.addView(sound)
        root.addView(controls, android.widget.FrameLayout.LayoutParams(wrap, wrap, android.view.Gravity.CENTER))
        val top = android.widget.FrameLayout(this).apply { visibility = android.view.View.GONE }
        root.addView(top, android.widget.FrameLayout.LayoutParams(match, wrap, android.view.Gravity.TOP))
        val bottom = android.widget.FrameLayout(this).apply { visibility = android.view.View.GONE }
        val bar = com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar(this)
        bottom.addView(bar, android.widget.FrameLayout.LayoutParams(match, wrap))
        root.addView(bottom, android.widget.FrameLayout.LayoutParams(match, wrap, android.view.Gravity.BOTTOM))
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
        requestedOrientation = if (requestedOrientation == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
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
            val show = button.visibility != android.view.View.VISIBLE && !activity.shouldHideButton()
            button.visibility = if (show) android.view.View.VISIBLE else android.view.View.GONE
        }

        /** Opens the player from [activity] with [pageData]. */
        @JvmStatic
        fun start(activity: Activity, pageData: FullScreenVideoPlayer1PageData?) {
            activity.startActivity(Intent(activity, FullScreenVideoPlayer1Activity::class.java).putExtra(EXTRA_PAGE_DATA, pageData))
        }
    }
}
