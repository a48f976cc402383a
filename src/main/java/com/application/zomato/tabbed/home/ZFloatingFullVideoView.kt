/*
 * Inflates layout_floating_video_full over a sushi_black background, wires its buttons to a
 * NonContainerVideoAllControlsType1VM, and binds VideoAllControlsType1Data through the player
 * container. The click listeners are set in init but read viewModel only when tapped, so taps
 * before setupVideoVMInteraction do nothing. Call setupVideoVMInteraction before setData. setData
 * reads the view model for the seekbar, icon text and button visibility, and without one it hides
 * the mute and pause buttons.
 */
package com.application.zomato.tabbed.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

class ZFloatingFullVideoView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE
) : ConstraintLayout(ctx, attrs, defStyle), SnippetDataBinder<VideoAllControlsType1Data> {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Set by setupVideoVMInteraction and null until then; every listener and each setData step
     * tolerates that null.
     */
    var viewModel: NonContainerVideoAllControlsType1VM? = null

    internal var seekBar: ZExoSeekbar? = null
    internal var playerViewContainer: ZPlayerViewContainer? = null
    internal var playerView: PlayerView? = null
    internal var controlsViewGroup: ConstraintLayout? = null
    /**
     * Assigned once in init, and null if the inflated layout lacks the id, hence the nullable
     * types.
     */
    private val controlsShowHideView: View?
    private val overlayView: View?
    private val pausePlayRewindForward: View?
    internal var rewindIcon: ZIconFontTextView? = null
    internal var forwardIcon: ZIconFontTextView? = null
    private val fullScreenButton: ZIconFontTextView?
    internal var crossButton: ZIconFontTextView? = null
    private val muteButton: ZIconFontTextView?
    private val pausePlayButton: ZIconFontTextView?
    internal var bottomButton: ZButton? = null

    init {
        inflate(getContext(), R.layout.layout_floating_video_full, this)
        seekBar = findViewById(R.id.seekBar)
        playerViewContainer = findViewById(R.id.layoutVideoBase)
        playerView = findViewById(R.id.playerView)
        controlsViewGroup = findViewById(R.id.controlsViewGroup)
        controlsShowHideView = findViewById(R.id.controlsShowHideView)
        overlayView = findViewById(R.id.overlayView)
        pausePlayRewindForward = findViewById(R.id.pausePlayRewindForward)
        rewindIcon = findViewById(R.id.rewindIcon)
        forwardIcon = findViewById(R.id.forwardIcon)
        fullScreenButton = findViewById(R.id.fullScreenButton)
        muteButton = findViewById(R.id.muteButton)
        crossButton = findViewById(R.id.crossButton)
        pausePlayButton = findViewById(R.id.pausePlayButton)
        bottomButton = findViewById(R.id.bottomButton)

        // Passes the current playback position, falling back to 0L when the view model gives none.
        fullScreenButton?.setOnClickListener { viewModel?.changeFullScreen(viewModel?.currentPosition ?: 0L) }
        muteButton?.setOnClickListener { viewModel?.toggleMute() }
        pausePlayButton?.setOnClickListener { viewModel?.togglePlayPause() }

        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_black))
    }

    fun setupVideoVMInteraction(videoVM: NonContainerVideoAllControlsType1VM) {
        viewModel = videoVM

        // The touch listeners come from the new view model, so calling this again with another
        // view model replaces them.
        controlsShowHideView?.setOnTouchListener(videoVM.controlsShowHideTouchListener)
        pausePlayRewindForward?.setOnTouchListener(viewModel?.rewindForwardTouchListener)

        // Each time a view model is attached, it is told that the controls are not visible.
        viewModel?.onControlsVisibilityUpdated(false)
        val videoViewVMInteraction = playerViewContainer?.getVideoViewVMInteraction()
        // If the player container already has its own video interaction, that interaction is
        // wrapped together with this view. Otherwise an interaction built from this view alone is
        // set.
        if (videoViewVMInteraction != null) {
            viewModel?.setVideoViewInteraction(FloatingFullVideoInteractionWrapper(videoViewVMInteraction, this))
        } else {
            viewModel?.setVideoViewInteraction(FloatingFullVideoInteraction(this))
        }

        // The container gets the view model only after the view model already holds its video
        // interaction.
        playerViewContainer?.setViewModelInteraction(viewModel)
    }

    override fun setData(data: VideoAllControlsType1Data?) {
        // Null data leaves every view as it was.
        data ?: return

        playerViewContainer?.setData(data)
        seekBar?.apply {
            setMarkerData(viewModel?.markerData)
            setScrubInteraction(viewModel)
            setSeekbarData(viewModel?.seekbarData)
        }
        muteButton?.apply {
            // Each button is shown only when a view model exists and reports VISIBLE. Otherwise it
            // is GONE and takes no layout space.
            text = if(viewModel != null) VideoAllControlsType1VM.getSoundIconText() else null
            visibility = if(viewModel != null && viewModel?.getMuteVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        }
        pausePlayButton?.apply {
            text = viewModel?.getPlayPauseIcon()
            visibility = if(viewModel != null && viewModel?.getPauseVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }
}
