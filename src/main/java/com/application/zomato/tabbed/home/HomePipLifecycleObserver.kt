package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.R
import com.library.zomato.commonskit.RetrofitHelper
import com.library.zomato.ordering.home.data.MediaOverlay
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.events.Event
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import java.lang.ref.WeakReference
import pip.PIPViewModel

/**
 * The home screen's picture-in-picture video: the home layout's media overlay plays in a floating
 * view in a corner above the bottom bar. It grows into place, opens full screen over the home
 * screen from its full-screen button (and plays on in the corner from where the full-screen one
 * left), closes (and stops for good) from its cross button, pauses while the home screen is away
 * and resumes when it comes back.
 */
class HomePipLifecycleObserver(val activity: HomeActivity) : LifecycleEventObserver, VideoEventListener {

    /** Why the floating video was closed. */
    enum class PIPDismissStatus { CROSS_CLICKED, VIDEO_ENDED }

    /** The floating video's view model. */
    var primaryVideoVM: VideoAllControlsType1VM? = null

    /** The view model of the same video when it is shown a second way (full screen). */
    var secondaryVideoVM: BaseVideoVM? = null

    var mediaOverlay: MediaOverlay? = null
        private set

    /** True while the floating video is shown; null before any was. */
    var isPipVisible: Boolean? = null

    /** The animation that brings the floating video into place, while it runs. */
    var currentAnimator: Animator? = null

    /** The corner the floating video sits in. */
    var pipPosition: Int = POSITION_BOTTOM_END

    var floatingView: ZFloatingVideoView? = null
        private set

    /** The video shown full screen, while it is. */
    var fullVideoView: ZFloatingFullVideoView? = null
        private set

    private val pipViewModel = PIPViewModel.create().also {
        it.resumeAction = { primaryVideoVM?.resumePlayback() }
    }

    private val binding get() = activity.getHomeBinding()

    /** The tab's floating data, once one came (only the first is taken). */
    var hasFloatingData = false
    var floatingData: TabFloatingViewData? = null

    /** The container the floating video sits in. */
    val pipContainer: FrameLayout get() = binding.pipContainer

    /** Whether a floating video may show now: the home is in front and no video is full screen. */
    fun isPipAllowed(): Boolean =
        activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && fullVideoView == null

    /** Floats [overlay]'s video (none: the floating data's) in [container] ([animate]: it moves into its corner). */
    fun showPip(container: View?, overlay: MediaOverlay?, animate: Boolean) {
        showMediaOverlay(overlay ?: floatingData?.floatingViewData as? MediaOverlay)
    }

    /** What the floating video is doing: none, playing or paused. */
    fun getVideoState(): Int = when {
        primaryVideoVM == null -> VIDEO_STATE_NONE
        primaryVideoVM?.playerWrapper?.isPlaying() == true -> VIDEO_STATE_PLAYING
        else -> VIDEO_STATE_PAUSED
    }

    fun setPipState(state: Int) {
        pipViewModel.pipState = state
    }

    /** Floats [overlay]'s video over the home screen once the screen has laid out; one at a time. */
    fun showMediaOverlay(overlay: MediaOverlay?) {
        val video = overlay?.video ?: return
        if (primaryVideoVM != null) return
        mediaOverlay = overlay
        binding.overlayContainer.post(PipVideoPostRunnable(this, video))
    }

    /** Builds the floating video for [video], starts it and animates it into its corner. */
    fun createPip(video: NetworkVideoData) {
        val view = ZFloatingVideoView(activity)
        val viewModel = VideoAllControlsType1VM(WeakReference(this))
        view.playerViewContainer?.setVideoViewVMInteraction(object : VideoViewVMInteraction {
            override fun onControlsVisibilityChanged(visible: Boolean) = Unit

            override fun onFullscreenChanged(fullscreen: Boolean) {
                if (fullscreen) openFullVideo(video)
            }
        })
        view.setupVideoVMInteraction(viewModel)
        view.setData(VideoAllControlsType1Data(resolve(video.url), video.config, autoHideControls = true))
        view.crossButton?.setOnClickListener { dismissPip(PIPDismissStatus.CROSS_CLICKED) }
        val size = activity.resources
        binding.pipContainer.removeAllViews()
        binding.pipContainer.addView(
            view,
            FrameLayout.LayoutParams(size.getDimensionPixelSize(R.dimen.home_pip_width), size.getDimensionPixelSize(R.dimen.home_pip_height))
        )
        floatingView = view
        primaryVideoVM = viewModel
        isPipVisible = true
        restorePip()
    }

    /**
     * Shows [video] full screen over the home screen from where the floating one stands; the
     * floating one pauses meanwhile.
     */
    private fun openFullVideo(video: NetworkVideoData) {
        val primary = primaryVideoVM ?: return
        if (fullVideoView != null) return
        val position = primary.playerWrapper?.getLatestPlaybackInfo()?.resumePosition ?: 0L
        primary.pauseVideo()
        val view = ZFloatingFullVideoView(activity)
        val viewModel = NonContainerVideoAllControlsType1VM { closeFullVideo(it) }
        view.setupVideoVMInteraction(viewModel)
        view.setData(VideoAllControlsType1Data(resolve(video.url), video.config))
        viewModel.seekTo(position)
        view.crossButton?.setOnClickListener { closeFullVideo(viewModel.currentPosition ?: position) }
        binding.homeRoot.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        secondaryVideoVM = viewModel
        fullVideoView = view
    }

    /** Closes the full-screen video; the floating one plays on from [position]. */
    fun closeFullVideo(position: Long) {
        val view = fullVideoView ?: return
        binding.homeRoot.removeView(view)
        fullVideoView = null
        secondaryVideoVM?.releaseVideo()
        secondaryVideoVM = null
        primaryVideoVM?.let {
            it.onFullscreenChanged(false)
            it.seekTo(position)
            it.resumePlayback()
        }
    }

    /** Grows the floating video from nothing to full size at its corner. */
    private fun restorePip() {
        val container = binding.pipContainer
        val bounds = pipBounds()
        container.alpha = 1f
        container.x = bounds.left
        container.y = bounds.top
        container.scaleX = 0f
        container.scaleY = 0f
        container.visibility = View.VISIBLE
        setPipState(PIPViewModel.STATE_ANIMATING)
        currentAnimator?.cancel()
        currentAnimator = ObjectAnimator.ofPropertyValuesHolder(
            container,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
        ).apply {
            duration = ANIMATION_MS
            addListener(PipRestoreAnimatorListener(this@HomePipLifecycleObserver, bounds))
            start()
        }
    }

    /** The floating video's place: the bottom end corner, above the bottom bar. */
    private fun pipBounds(): RectF {
        val root = binding.homeRoot
        val margin = activity.resources.getDimensionPixelSize(R.dimen.sushi_spacing_alone).toFloat()
        val width = activity.resources.getDimensionPixelSize(R.dimen.home_pip_width)
        val height = activity.resources.getDimensionPixelSize(R.dimen.home_pip_height)
        val left = (root.width - width - margin).coerceAtLeast(0f)
        val top = (binding.bottomBar.top - height - margin).coerceAtLeast(0f)
        return RectF(left, top, left + width, top + height)
    }

    /** A floating-video event of the home: a video ([NetworkVideoData]) floats, a dismiss status ([PIPDismissStatus]) closes the floating video. */
    fun handlePipEvent(event: Event<*>) {
        when (val content = event.content) {
            is NetworkVideoData -> createPip(content)
            is PIPDismissStatus -> dismissPip(content)
        }
    }

    /** Fades the floating video out; when the fade ends its players are released. */
    fun dismissPip(status: PIPDismissStatus) {
        if (isPipVisible != true) return
        isPipVisible = false
        fullVideoView?.let { binding.homeRoot.removeView(it) }
        fullVideoView = null
        currentAnimator?.cancel()
        setPipState(PIPViewModel.STATE_NONE)
        val container = binding.pipContainer
        container.animate().alpha(0f).setDuration(ANIMATION_MS)
            .setListener(PipDismissAnimationListener(true, this, status, container)).start()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> Unit
        }
    }

    /**
     * Something over the home screen asks the floating video to pause ([play] false) or to play on
     * (true); null changes nothing.
     */
    fun updatePipState(play: Boolean?) {
        if (isPipVisible != true || play == null) return
        if (play) {
            if (pipViewModel.pipState == PIPViewModel.STATE_PAUSED) {
                primaryVideoVM?.resumePlayback()
                setPipState(PIPViewModel.STATE_SHOWN)
            }
        } else if (primaryVideoVM != null) {
            primaryVideoVM?.pauseVideo()
            setPipState(PIPViewModel.STATE_PAUSED)
        }
    }

    /** The home screen went away: the floating video pauses until it comes back. */
    private fun onStop() {
        if (isPipVisible == true && primaryVideoVM != null) {
            primaryVideoVM?.pauseVideo()
            setPipState(PIPViewModel.STATE_PAUSED)
        }
        if (fullVideoView != null) secondaryVideoVM?.pauseVideo()
    }

    /** The home screen is back: a paused floating video fades in and plays on. */
    private fun onStart() {
        if (fullVideoView != null) secondaryVideoVM?.resumePlayback()
        if (isPipVisible == true && pipViewModel.pipState == PIPViewModel.STATE_PAUSED) {
            val container = binding.pipContainer
            container.alpha = 0f
            container.animate().alpha(1f).setDuration(ANIMATION_MS)
                .setListener(PipEndAnimationListener(null, true, this)).start()
        }
    }

    private fun onDestroy() {
        currentAnimator?.cancel()
        fullVideoView?.let { binding.homeRoot.removeView(it) }
        fullVideoView = null
        primaryVideoVM?.releaseVideo()
        secondaryVideoVM?.releaseVideo()
        primaryVideoVM = null
        secondaryVideoVM = null
        PIPViewModel.clear(pipViewModel)
    }

    /** A full-screen request goes the way of the floating video's own full-screen button. */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        if (primaryVideoVM?.isFullscreen == false) primaryVideoVM?.handleZoomClick()
    }

    override fun videoPlaybackEnded() = dismissPip(PIPDismissStatus.VIDEO_ENDED)

    /** A path in the home layout is on the app's host. */
    private fun resolve(url: String?): String? =
        if (url == null || url.contains("://")) url else RetrofitHelper.baseUrl() + url.removePrefix("/")

    companion object {
        const val POSITION_BOTTOM_END = 0
        const val VIDEO_STATE_NONE = 0
        const val VIDEO_STATE_PLAYING = 1
        const val VIDEO_STATE_PAUSED = 2
        private const val ANIMATION_MS = 250L
    }
}
