/*
 * Inflates layout_floating_video, wires its full-screen, mute and play-pause buttons to a
 * VideoAllControlsType1VM, and binds VideoAllControlsType1Data through the player container. The
 * button clicks read viewModelInteraction only when they fire, so they do nothing until
 * setupVideoVMInteraction has run. That method should come before setData, which takes marker and
 * seekbar data, icon text and button visibility from the view model.
 */
package com.application.zomato.tabbed.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

class ZFloatingVideoView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE
) : ConstraintLayout(ctx, attrs, defStyle), SnippetDataBinder<VideoAllControlsType1Data> {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    var viewModelInteraction: VideoAllControlsType1VM? = null
    /**
     * A read-only alias of viewModelInteraction, so it always reflects the latest setup call or
     * direct assignment.
     */
    val videoViewModel: VideoAllControlsType1VM? get() = viewModelInteraction

    /**
     * Each view is null if the inflated layout lacks its id.
     */
    private val seekBar: ZExoSeekbar?
    internal var playerViewContainer: ZPlayerViewContainer? = null
    internal var playerView: PlayerView? = null
    internal var controlsViewGroup: ConstraintLayout? = null
    private val controlsShowHideView: View?
    internal var overlayView: View? = null
    private val pausePlayRewindForward: View?
    internal var rewindIcon: ZIconFontTextView? = null
    internal var forwardIcon: ZIconFontTextView? = null
    private val fullScreenButton: ZIconFontTextView?
    internal var crossButton: ZIconFontTextView? = null
    private val muteButton: ZIconFontTextView?
    private val pausePlayButton: ZIconFontTextView?

    init {
        inflate(getContext(), R.layout.layout_floating_video, this)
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

        // Full screen here calls handleZoomClick, with no playback position passed.
        fullScreenButton?.setOnClickListener { viewModelInteraction?.handleZoomClick() }
        muteButton?.setOnClickListener { viewModelInteraction?.toggleMute() }
        pausePlayButton?.setOnClickListener { viewModelInteraction?.togglePlayPause() }
    }

    fun setupVideoVMInteraction(videoVM: VideoAllControlsType1VM) {
        viewModelInteraction = videoVM

        val videoViewVMInteraction = playerViewContainer?.getVideoViewVMInteraction()
        // A video interaction the container already has is wrapped together with this view.
        // Otherwise an interaction built from this view alone is used.
        if(videoViewVMInteraction != null) {
            viewModelInteraction?.setVideoViewInteraction(FloatingVideoInteractionWrapper(videoViewVMInteraction, this))
        } else {
            viewModelInteraction?.setVideoViewInteraction(FloatingVideoInteraction(this))
        }

        // The touch listeners are attached only after the container has the view model, and the
        // control-area listener comes from getControlsTouchListener.
        playerViewContainer?.setViewModelInteraction(viewModelInteraction)
        controlsShowHideView?.setOnTouchListener(viewModelInteraction?.controlsShowHideTouchListener)
        pausePlayRewindForward?.setOnTouchListener(viewModelInteraction?.getControlsTouchListener())
    }

    override fun setData(data: VideoAllControlsType1Data?) {
        // Null data is ignored and the views keep their earlier state.
        data ?: return

        playerViewContainer?.setData(data)
        seekBar?.apply {
            // Marker and seekbar data come from the view model, not from data, so both are null
            // when no view model is set.
            setMarkerData(viewModelInteraction?.fetchMarkerData())
            setScrubInteraction(viewModelInteraction)
            setSeekbarData(viewModelInteraction?.fetchSeekbarData())
        }
        muteButton?.apply {
            // The sound icon text comes from a static call, yet it is set only while a view model
            // exists; otherwise the text is cleared to null.
            text = if(viewModelInteraction != null) VideoAllControlsType1VM.getSoundIconText() else null
            visibility = if(viewModelInteraction != null && viewModelInteraction?.muteVisibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
        pausePlayButton?.apply {
            text = viewModelInteraction?.playPauseIcon
            // The pause/play button shows only when the view model reports VISIBLE, and a missing
            // view model leaves it GONE.
            visibility = if(viewModelInteraction != null && viewModelInteraction?.pauseVisibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }
}
