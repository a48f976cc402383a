/*
 * Dispatches a LiveData emission to one of three screens chosen by caseIndex, casting target and
 * argument to the types that screen needs. Case 0 wires the full screen video page. It builds the
 * video snippet view model once. Then, on each non-null page data, it reattaches callbacks, fade
 * controls, touch handling and view data, and finally checks the aspect ratio before adding the
 * app bar listener. The other cases forward the emission to static onSourceChanged handlers on
 * OrderForSomeOneViewModelImpl and ZomatoPayV3CartViewModelImpl, along with their
 * MediatorLiveData.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoSnippetVM
import com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModelImpl
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsFadeHelper
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewFullscreenData
import java.lang.ref.WeakReference

/**
 * Observer shared by several screens; [caseIndex] selects the screen it serves.
 */
class FullScreenVideoObserver(val caseIndex: Int, val target: Any?, val argument: Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                val fragment = target as FullScreenVideoPlayer0Fragment
                val model = argument as FullScreenVideoPlayer0ViewModel
                // Null page data skips all of case 0, including the aspect ratio check.
                val it = value as FullScreenVideoPageData?
                if (it != null) {
                    fragment.viewModel?.let { viewModel ->
                        if (viewModel.videoSnippetVM == null) {
                            it.videoData?.let { videoData ->
                                val snippetVM = fragment.playerView?.let { playerView ->
                                    FullScreenVideoSnippetVM(
                                        playerView,
                                        VideoAllControlsType1Data(videoData).apply {
                                            isFullscreen = true
                                        },
                                        it.playbackInfo,
                                        WeakReference(fragment.viewModel),
                                    )
                                }
                                viewModel.videoSnippetVM = snippetVM
                                // The overlay is shown only when the new view model's data is a
                                // VideoViewFullscreenData flagged fullscreen. Any other data, or a
                                // null view model, hides it.
                                fragment.fullscreenOverlay?.also { overlay ->
                                    overlay.visibility =
                                        if ((snippetVM?.data as? VideoViewFullscreenData)?.isFullscreen == true) View.VISIBLE else View.GONE
                                }
                            }
                        }

                        // Callbacks are reassigned on every emission, not only at creation. Each
                        // emission therefore rebinds them to this observer's fragment, even when
                        // the view model already existed.
                        viewModel.videoSnippetVM?.doVideoActionType1Callback =
                            FullScreenVideoPlayer0FragmentAttachVideoSnippetVMAction1_2(fragment)
                        viewModel.videoSnippetVM?.doVideoActionType2Callback =
                            FullScreenVideoPlayer0FragmentAttachVideoSnippetVMAction1_3(fragment)
                        viewModel.videoSnippetVM?.snippetInteractionProvider =
                            FullScreenVideoPlayer0FragmentAttachVideoSnippetVMAction1_4(fragment)
                        viewModel.videoSnippetVM?.setPlaybackPositionListener(
                            FullScreenVideoPlayer0FragmentAttachVideoSnippetVMAction1_5(fragment))
                        viewModel.videoSnippetVM?.setPlaybackFinishListener =
                            FullScreenVideoPlayer0FragmentAttachVideoSnippetVMAction1_6(fragment)

                        viewModel.videoSnippetVM?.let { snippetVM ->
                            snippetVM.backPressListener =
                                FullScreenVideoPlayer0FragmentAttachVideoSnippetVMAction1_7_1(fragment)
                            // A new ControlsFadeHelper is built from the fragment's fade container
                            // and icons each time.
                            snippetVM.fadeHelper = ControlsFadeHelper(
                                fragment.fadeContainer, fragment.fadeIconFirst, fragment.fadeIconSecond
                            )

                            // The touch listener is attached to videoViewLayout only when the
                            // snippet view model provides one.
                            viewModel.videoSnippetVM?.rootTouchListener?.let {
                                fragment.videoViewLayout?.setOnTouchListener(it)
                            }

                            fragment.playerView?.let { snippetVM.bindVmToView(it) }
                        }

                        it.videoData?.let { videoData ->
                            viewModel.videoSnippetVM?.let {
                                fragment.videoViewLayout?.setupVideoVMInteraction(it)
                            }
                            // The layout receives fresh VideoAllControlsType1Data built from the
                            // same videoData and marked fullscreen. This is a separate instance
                            // from the one given to the snippet view model at creation.
                            fragment.videoViewLayout?.setData(VideoAllControlsType1Data(videoData).apply {
                                isFullscreen = true
                            })
                        }
                    }
                    // The ratio is read through the view model passed as argument, not
                    // fragment.viewModel. A null or blank ratio skips the listener.
                    val ratio = model.videoSnippetVM?.getAspectRatio()
                    if (!ratio.isNullOrBlank()) {
                        // The ratio is split on the colon into width and height, so 16:9 gives 16
                        // and 9.
                        val width = ratio.split(":").toTypedArray()[0].toFloat()
                        val height = ratio.split(":").toTypedArray()[1].toFloat()
                        // This is the height the video would take at full screen width. On a 1080
                        // px wide screen, 16:9 gives 1080 * 9 / 16 = 607.5.
                        val ratioHeight: Float = (ViewUtils.getScreenWidth() * height / width)
                        // The type 0 app bar listener is added only when that height exceeds the
                        // translation_100 dimension.
                        if (ResourceUtils.getDimension(R.dimen.translation_100) < ratioHeight) {
                            fragment.appBarLayout?.addOnOffsetChangedListener(
                                FullScreenVideoAppBarListener(fragment, 0)
                            )
                        }
                    }
                }
            }
            1 -> {
                // The value must be a Resource or null. It is handed, together with the mediator,
                // to the static handler.
                OrderForSomeOneViewModelImpl.onSourceChanged(
                    target as OrderForSomeOneViewModelImpl,
                    argument as MediatorLiveData<*>,
                    value as Resource<*>?
                )
            }
            else -> {
                // This branch does not use value itself. The emission only triggers
                // onSourceChanged with the view model and a mediator that may be null.
                val viewModelImpl = target as ZomatoPayV3CartViewModelImpl
                val mediatorLiveData = argument as MediatorLiveData<*>?
                ZomatoPayV3CartViewModelImpl.onSourceChanged(viewModelImpl, mediatorLiveData)
            }
        }
    }
}
