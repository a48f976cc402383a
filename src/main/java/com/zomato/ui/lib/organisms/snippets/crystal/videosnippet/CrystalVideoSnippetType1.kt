package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.VideoView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The crystal page's video snippet: a tap sends its data's click action to [interaction]. */
class CrystalVideoSnippetType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var clickAction: ActionItemData? = null
    var interaction: Interaction? = null

    /** The play/mute controls over the video; a tap on the video shows them. */
    val videoControls: View = View(context).also { addView(it) }

    fun handleVideoControlsVisibility(show: Boolean) {
        videoControls.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows or hides the controls; [animate] fades them instead of switching at once. */
    fun setControlsVisibility(visible: Boolean, animate: Boolean) {
        videoControls.animate().cancel()
        if (!animate) {
            videoControls.alpha = 1f
            handleVideoControlsVisibility(visible)
            return
        }
        if (visible) {
            handleVideoControlsVisibility(true)
            videoControls.alpha = 0f
            videoControls.animate().alpha(1f).start()
        } else {
            videoControls.animate().alpha(0f).withEndAction { handleVideoControlsVisibility(false) }.start()
        }
    }

    interface Interaction {
        fun onCrystalVideoSnippetClicked(clickAction: ActionItemData?)
    }

    /** A video that waits to play until the snippet is laid out (null: none). */
    var pendingVideo: VideoView? = null

    companion object {
        /** Plays the snippet's pending video, if it has one. */
        @JvmStatic
        fun playPendingVideo(snippet: CrystalVideoSnippetType1) {
            snippet.pendingVideo?.start()
            snippet.pendingVideo = null
        }

        @JvmStatic
        fun handleClick(snippet: CrystalVideoSnippetType1) {
            snippet.interaction?.onCrystalVideoSnippetClicked(snippet.clickAction)
        }
    }
}
