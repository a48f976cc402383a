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
