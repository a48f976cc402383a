package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay

/** The full-screen player of a feed of videos (v2); its [overlay] shows while the feed loads or failed. */
class FullScreenVideoPlayer2Activity : AppCompatActivity() {
    lateinit var overlay: NitroOverlay<NitroOverlayData>

    /** The feed's list of videos. */
    lateinit var rv: androidx.recyclerview.widget.RecyclerView

    /** The list's rows (the feed's snippets, as the page's results give them), drawn by the kit's snippet renderers. */
    val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(
        com.zomato.ui.lib.utils.SnippetRendererUtils.getSnippetRenderers(null, emptyList()))

    /** The list's layout manager (a vertical, one-video-a-page list). */
    val layoutManager: androidx.recyclerview.widget.LinearLayoutManager
        get() = rv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager

    /** The position of the video that plays now. */
    var currentPosition = 0

    /** The video of [holder]'s row plays now: it becomes the current one, shown whole. */
    fun playItemAt(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder?) {
        val position = holder?.adapterPosition ?: return
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return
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
            activity.viewModel?.getShareData()?.sharableText?.let { com.library.zomato.ordering.utils.ZUtil.shareText(activity, it) }
        }
    }

    /** The page's title and its share button. */
    lateinit var pageTitle: com.zomato.ui.atomiclib.atom.ZTextView
    lateinit var shareButton: android.view.View
    var viewModel: FullScreenVideoPlayer2ViewModel? = null

    /** The feed's share data ([shareData], from the page's response). */
    class FullScreenVideoPlayer2ViewModel : androidx.lifecycle.ViewModel() {
        @JvmField var shareData: com.zomato.ui.lib.data.video.ShareData? = null

        fun getShareData(): com.zomato.ui.lib.data.video.ShareData? = shareData
    }
}
