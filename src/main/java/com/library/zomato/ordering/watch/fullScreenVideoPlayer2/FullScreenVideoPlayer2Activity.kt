package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** The full-screen player of a feed of videos (v2); its [overlay] shows while the feed loads or failed. */
class FullScreenVideoPlayer2Activity : AppCompatActivity() {
    lateinit var overlay: NitroOverlay<NitroOverlayData>

    /** The feed's list of videos. */
    lateinit var rv: RecyclerView

    /** The list's rows (the feed's snippets, as the page's results give them), drawn by the kit's snippet renderers. */
    val adapter = UniversalAdapter(
        SnippetRendererUtils.getSnippetRenderers(null, emptyList()))

    /** The list's layout manager (a vertical, one-video-a-page list). */
    val layoutManager: LinearLayoutManager
        get() = rv.layoutManager as LinearLayoutManager

    /** The position of the video that plays now. */
    var currentPosition = 0

    /** The video of [holder]'s row plays now: it becomes the current one, shown whole. */
    fun playItemAt(holder: RecyclerView.ViewHolder?) {
        val position = holder?.adapterPosition ?: return
        if (position == RecyclerView.NO_POSITION) return
        currentPosition = position
        scrollToPosition(position)
    }

    /** Shows the video at [position] of the feed. */
    fun scrollToPosition(position: Int) {
        rv.scrollToPosition(position)
    }

    companion object {
        /** A video's event (the position of the feed it asks for, first): the feed shows that video. */
        @JvmStatic
        fun handleVideoEvent(activity: FullScreenVideoPlayer2Activity, event: Pair<*, *>?) {
            (event?.first as? Int)?.let { activity.scrollToPosition(it) }
        }

        /** The share button was tapped: the feed's share text goes to the share sheet. */
        @JvmStatic
        fun onViewClicked(activity: FullScreenVideoPlayer2Activity) {
            activity.viewModel?.getShareData()?.sharableText?.let { ZUtil.shareText(activity, it) }
        }
    }

    /** The page's title and its share button. */
    lateinit var pageTitle: ZTextView
    lateinit var shareButton: View
    var viewModel: FullScreenVideoPlayer2ViewModel? = null

    /** The feed's share data ([shareData], from the page's response). */
    class FullScreenVideoPlayer2ViewModel : ViewModel() {
        @JvmField var shareData: ShareData? = null

        fun getShareData(): ShareData? = shareData
    }
}
