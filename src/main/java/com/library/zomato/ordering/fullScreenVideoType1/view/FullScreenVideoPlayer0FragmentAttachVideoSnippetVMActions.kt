package com.library.zomato.ordering.fullScreenVideoType1.view

import android.app.Activity
import android.content.Intent
import android.view.View
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

// What the full-screen video page does when its video (FullScreenVideoSnippetVM) tells it
// something; FullScreenVideoObserver sets them on the video on each page data.

/** Leaving full screen: the page's result holds the position reached ("resume_position", ms). */
class FullScreenVideoPlayer0FragmentAttachVideoSnippetVMAction1_2(private val fragment: FullScreenVideoPlayer0Fragment) : (Long) -> Unit {
    override fun invoke(position: Long) {
        fragment.activity?.setResult(Activity.RESULT_OK, Intent().putExtra("resume_position", position))
    }
}

/** The video stopped: its controls show, so that it can be played again. */
class FullScreenVideoPlayer0FragmentAttachVideoSnippetVMAction1_3(private val fragment: FullScreenVideoPlayer0Fragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.videoSnippetVM?.revealControls()
    }
}

/** The page's fade container shows with the video's controls; its overlay only at full screen. */
class FullScreenVideoPlayer0FragmentAttachVideoSnippetVMAction1_4(private val fragment: FullScreenVideoPlayer0Fragment) : VideoViewVMInteraction {
    override fun onControlsVisibilityChanged(visible: Boolean) {
        fragment.fadeContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onFullscreenChanged(fullscreen: Boolean) {
        fragment.fullscreenOverlay?.visibility = if (fullscreen) View.VISIBLE else View.GONE
    }
}

/** Where the video stands goes into the page's arguments, so that a re-made page resumes there. */
class FullScreenVideoPlayer0FragmentAttachVideoSnippetVMAction1_5(private val fragment: FullScreenVideoPlayer0Fragment) : (BaseVideoData, Long) -> Unit {
    override fun invoke(video: BaseVideoData, position: Long) {
        fragment.arguments?.putParcelable("FullScreenVideoPageData", FullScreenVideoPageData(video as? VideoAllControlsType1Data, PlaybackInfo(position)))
    }
}

/** The video ended: the app bar collapses, bringing the page's list into view. */
class FullScreenVideoPlayer0FragmentAttachVideoSnippetVMAction1_6(private val fragment: FullScreenVideoPlayer0Fragment) : () -> Unit {
    override fun invoke() {
        fragment.appBarLayout?.setExpanded(false, true)
    }
}

/** The video's back (leaving full screen) is the page's back press. */
class FullScreenVideoPlayer0FragmentAttachVideoSnippetVMAction1_7_1(private val fragment: FullScreenVideoPlayer0Fragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
