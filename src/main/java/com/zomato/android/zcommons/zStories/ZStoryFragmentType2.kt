package com.zomato.android.zcommons.zStories

import android.animation.Animator
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.application.zomato.app.uikit.handleClickAction
import android.view.ViewGroup
import android.view.View
import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.utils.video.toro.PlayerWrapper
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo

/**
 * A video story: [progressAnimator] runs the progress bar while it plays; once the video ended a tap
 * opens the story ([storyInteraction]), before that a tap closes it ([storyCallback]).
 */
class ZStoryFragmentType2 : Fragment() {

    /** The story's progress animation (null until the story starts). */
    var storyAnimator: Animator? = null

    /** The story's top icon; a tap runs its click action. */
    var iconData: IconData? = null

    /** Opens the story's content. */
    interface StoryInteraction {
        fun onStoryClicked(storyData: Any?)
    }

    /** Told when the user closes the story. */
    interface StoryCallback {
        fun onStoryClosed()
    }

    /** The story's player; it follows the fragment's lifecycle. */
    class StoryVideoViewModel(val playerHelper: PlayerHelper?) : LifecycleEventObserver {
        private var state: Int = STATE_IDLE

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> state = STATE_PLAYING
                Lifecycle.Event.ON_PAUSE -> state = STATE_PAUSED
                else -> Unit
            }
        }

        fun currentState(): Int = state

        /** Pauses the story's video. */
        fun pause() {
            playerHelper?.pause()
            state = STATE_PAUSED
        }

        fun onDestroy() {
            playerHelper?.release()
            state = STATE_IDLE
        }

        companion object {
            const val STATE_IDLE = 0
            const val STATE_PLAYING = 1
            const val STATE_PAUSED = 2
        }
    }

    /** Reads and releases the story's player. */
    class PlayerHelper(private val playerWrapper: PlayerWrapper) {
        fun getPlaybackInfo(): PlaybackInfo = playerWrapper.getLatestPlaybackInfo()
        fun release() = playerWrapper.release()
        fun pause() = playerWrapper.pause()
    }

    var storyData: Any? = null
    var isVideoEnded: Boolean = false
    var isClosed: Boolean = false
    var isPlaying: Boolean = false
    var progressAnimator: ValueAnimator? = null
    var videoViewModel: StoryVideoViewModel? = null
    var storyInteraction: StoryInteraction? = null
    var storyCallback: StoryCallback? = null

    /** The story's parts (background, header, body, footer, bottom) and the container they sit in. */
    var topView: View? = null
    var headerView: View? = null
    var bodyView: View? = null
    var footerView: View? = null
    var bottomView: View? = null
    var parentContainer: ViewGroup? = null

    /** The module that opened the story ("zomato" …), that its taps are handled for. */
    val sourceId: String get() = arguments?.getString(SOURCE_ID) ?: "zomato"

    /** Runs a story's [action] in its activity ([flowType] and [extra] say how it was reached). */
    fun resolveClickAction(action: ActionItemData?, flowType: FLOW_TYPE, extra: Any?) {
        val context = context ?: return
        action?.let { handleClickAction(context, it, null, null, null) }
    }

    companion object {
        const val SOURCE_ID = "source_id"
    }
}
