package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoHost
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * Holds a video's player view and binds it to a video view model: the data goes to the view model
 * and its player into the player view.
 */
class ZPlayerViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VideoHost {

    private var viewModel: BaseVideoVM? = null

    /** The view model that plays the video. */
    val videoViewModel: BaseVideoVM? get() = viewModel

    override fun getPlayerView(): View? = findPlayerView()

    private fun findPlayerView(): PlayerView? =
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<PlayerView>().firstOrNull()

    private var containerInteraction: VideoViewVMInteraction? = null

    /** What the screen holding this container does with the view model's changes; null: nothing. */
    fun getVideoViewVMInteraction(): VideoViewVMInteraction? = containerInteraction

    fun setVideoViewVMInteraction(interaction: VideoViewVMInteraction?) {
        containerInteraction = interaction
    }

    fun setViewModelInteraction(viewModel: BaseVideoVM?) {
        this.viewModel?.host = null
        this.viewModel = viewModel
        viewModel?.host = this
    }

    fun setData(data: BaseVideoData?) {
        viewModel?.setItem(data)
        findPlayerView()?.player = viewModel?.playerWrapper?.playable?.player
    }
}
