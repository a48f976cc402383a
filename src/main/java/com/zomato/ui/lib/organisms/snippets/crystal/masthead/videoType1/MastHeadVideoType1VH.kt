package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.lib.organisms.snippets.helper.SnippetAttachView

/**
 * Holds a video masthead page. The page's video plays muted while the page is the shown one and
 * its screen is resumed; it pauses when the page is left or the screen pauses.
 */
class MastHeadVideoType1VH(private val page: Page) : RecyclerView.ViewHolder(page) {

    interface Interaction {
        fun onMastHeadVideoType1Clicked(data: MastHeadVideoType1Data?)
    }

    fun bind(data: MastHeadVideoType1Data) = page.bind(data)

    companion object {
        /** A tap on [vh]'s snippet: its page reports it, as a tap on the page does. */
        @JvmStatic
        fun onSnippetClicked(vh: MastHeadVideoType1VH) {
            vh.page.performClick()
        }
    }

    /** The page's view: a player filling it. */
    class Page(context: Context, interaction: Interaction?) : FrameLayout(context), SnippetAttachView, LifecycleStateListenerView {

        private val playerView = PlayerView(context)
        private var player: SimpleExoPlayer? = null
        private var data: MastHeadVideoType1Data? = null
        private var isShown = false

        init {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(playerView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            setOnClickListener { interaction?.onMastHeadVideoType1Clicked(data) }
        }

        fun bind(data: MastHeadVideoType1Data) {
            this.data = data
            val player = player?.takeIf { !it.isReleased } ?: SimpleExoPlayer().also {
                it.volume = 0f
                it.repeatMode = Player.REPEAT_MODE_ALL
                player = it
                playerView.player = it
            }
            player.setMediaUri(data.videoUrl)
            if (isShown) player.play()
        }

        override fun onAttachToWindow() {
            isShown = true
            player?.play()
        }

        override fun onDetachFromWindow() {
            isShown = false
            player?.pause()
        }

        override fun onLifecycleStateChanged(lifeCycleState: Lifecycle.State) = Unit

        override fun onLifecycleEventChanged(lifeCycleEvent: Lifecycle.Event) {
            when (lifeCycleEvent) {
                Lifecycle.Event.ON_RESUME -> if (isShown) player?.play()
                Lifecycle.Event.ON_PAUSE -> player?.pause()
                Lifecycle.Event.ON_DESTROY -> release()
                else -> Unit
            }
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // A page detached earlier released its player; one shown again gets a new one.
            if (player == null) data?.let { bind(it) }
        }

        override fun onDetachedFromWindow() {
            release()
            super.onDetachedFromWindow()
        }

        private fun release() {
            player?.release()
            player = null
            playerView.player = null
        }
    }
}
