/*
 * Drives one video on the experience page. It builds the player helper with the shared video cache
 * and a listener whose callbacks do nothing. It shows the player view once playback is ready or
 * the first frame is drawn, and hides the thumbnail after that. After errors it restarts playback
 * until a count kept on the fragment passes three. The fragment holds that count and also supplies
 * the coroutine scope that hides the thumbnail.
 */
package com.zomato.dining.experiences

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.f0
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.e_2
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ToroExoHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExperienceMediaVideoVM(override val playerView: PlayerView,
                             val fragment: ExperiencePageFragment,
                             val thumbnailView: ZRoundedImageView) : NonContainerVideoAllControlsType1VM(null) {

    /**
     * The context comes from the given view, so a null playerView passes a null context to
     * ToroExoHelper. The URL and snippet config come from the base class's videoData, and the host
     * is its toroPlayer.
     */
    override fun createExoPlayerViewHelper(playerView: PlayerView?): ZExoPlayerViewHelper {
        val context = playerView?.context
        val exoVideoConfig = ToroExoHelper.getInstance(context).getDefaultConfig().newBuilder()
        exoVideoConfig.cache = ExoPlayerVideoCaching.cache
        // Adding AnalyticsListener for player
        val analyticsCollector = f0(e_2.a)
        analyticsCollector.f.a(NoOpAnalyticsListener())

        exoVideoConfig.setMediaSourceBuilder(MediaSourceBuilder.DEFAULT)
        exoVideoConfig.analyticsCollector = analyticsCollector

        // The config is built only here, after the cache, media source builder and collector are
        // set, so the creator receives all three.
        val creator = ToroExoHelper.getInstance(context).getCreator(exoVideoConfig.build())
        val zExoPlayerViewHelper = ZExoPlayerViewHelper.Builder()
                .toroPlayerHost(toroPlayer)
                .videoUri(Uri.parse(videoData?.url))
                .snippetVideoConfig(videoData?.snippetVideoConfig)
                .build(creator)

        return zExoPlayerViewHelper
    }

    /**
     * INVISIBLE rather than GONE keeps the thumbnail's layout space, so hiding it does not shift
     * the surrounding views.
     */
    override fun setThumbnailVisibility(visible: Boolean) {
        if (visible) {
            thumbnailView.visibility = View.VISIBLE
        } else {
            thumbnailView.visibility = View.INVISIBLE
        }
    }

    /**
     * fragment.selectedIndex serves as the error count, and nothing in this class resets it.
     * Starting from 0, errors one to three try a restart and return true, and the fourth returns
     * false. A restart happens only when Common.canPlay accepts the player, yet true is returned
     * either way.
     */
    override fun handlePlayerError(error: ExoPlaybackException): Boolean {
        fragment.selectedIndex++
        // give up after three retries
        if (fragment.selectedIndex > 3) {
            return false
        }
        toroPlayer?.takeIf { Common.canPlay(it) }?.let { restartPlayback(it) }

        return true
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        if (playbackState == Player.STATE_READY)
            playerView.visibility = View.VISIBLE
    }
    /**
     * The thumbnail is hidden inside the fragment's lifecycleScope, so if that scope is cancelled
     * within the 100 ms the thumbnail stays visible.
     */
    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()

        playerView.visibility = View.VISIBLE

        // hide the thumbnail shortly after the first frame is shown
        fragment.lifecycleScope.launch {
            delay(100)
            thumbnailView.visibility = View.INVISIBLE
        }

    }
}
