package com.library.zomato.ordering.fullScreenVideoType1.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.phoneverification.view.ObserverDispatcherV2
import com.application.zomato.tabbed.home.ZFloatingVideoView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration

/**
 * The full-screen video page: plays the video of the [FullScreenVideoPageData] in its arguments
 * (through FullScreenVideoObserver) in an app bar above the page's list. Leaving full screen
 * closes the page with the position reached as its result ("resume_position").
 */
class FullScreenVideoPlayer0Fragment : BaseFragment() {

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val FullScreenVideoPlayer0ObserverId0: Int = 0

        fun newInstance(pageData: FullScreenVideoPageData) = FullScreenVideoPlayer0Fragment().apply {
            arguments = Bundle().apply { putParcelable("FullScreenVideoPageData", pageData) }
        }
    }

    var viewModel: FullScreenVideoPlayer0ViewModel? = null
    val adapter = UniversalAdapter()
    var playerView: PlayerView? = null
    var appBarLayout: AppBarLayout? = null

    /** The page's list under the video (its rows are [adapter]'s). */
    var recyclerView: Container? = null

    /** The screen hosting the page: it closes the page. */
    interface Communicator {
        fun dismiss()
    }

    /** The host screen when it can close the page (null otherwise). */
    val communicator: Communicator?
        get() = activity as? Communicator

    /** The video with its controls; its player view is [playerView]. */
    var videoViewLayout: ZFloatingVideoView? = null

    /** The layer over the video that shows only while the video is full screen. */
    var fullscreenOverlay: View? = null

    /** The icons over the video that fade with its controls. */
    var fadeContainer: View? = null
    var fadeIconFirst: View? = null
    var fadeIconSecond: View? = null

    /** The button that sticks over the video (null until the page shows it). */
    var stickyCtaButtonVH: StickyCtaButtonVH? = null

    /** Shows the sticky button's data on [button]: hidden when there is no button. */
    class StickyCtaButtonVH(private val button: ZButton) {
        fun setData(data: ZStickyCtaData?) {
            button.setButtonData(data?.buttonData)
            button.visibility = if (data?.buttonData != null) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_full_screen_video_player0, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        playerView = view.findViewById(R.id.playerView)
        appBarLayout = view.findViewById(R.id.appBarLayout)
        videoViewLayout = view.findViewById(R.id.videoViewLayout)
        fullscreenOverlay = view.findViewById(R.id.fullscreenOverlay)
        fadeContainer = view.findViewById(R.id.fadeContainer)
        fadeIconFirst = view.findViewById(R.id.fadeIconFirst)
        fadeIconSecond = view.findViewById(R.id.fadeIconSecond)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            it.addItemDecoration(ItemSpacingDecoration(FullScreenVideoSpacingProvider(this)))
            it.addItemDecoration(SnippetSpacingDecoration(FullScreenVideoAdapterHelper(this, it)))
        }
        val model = ViewModelProvider(this, FullScreenVideoViewModelFactory(this))[FullScreenVideoPlayer0ViewModel::class.java]
        viewModel = model
        // Through the shared observer, kind 12: this page's; FullScreenVideoObserver (case 0) binds
        // the page's video.
        model.pageData.observe(viewLifecycleOwner, ObserverDispatcherV2(FullScreenVideoObserver(0, this, model)::onChanged, 12))
    }

    override fun onDestroyView() {
        playerView?.player = null
        playerView = null
        appBarLayout = null
        recyclerView = null
        videoViewLayout = null
        fullscreenOverlay = null
        fadeContainer = null
        fadeIconFirst = null
        fadeIconSecond = null
        super.onDestroyView()
    }
}
