package com.library.zomato.ordering.fullScreenVideoType1.view

import android.content.Intent
import com.google.android.exoplayer2.SimpleExoPlayer
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FullScreenVideoPlayer0FragmentTest {

    @Test
    fun pageOpenedWithPageDataPlaysItsVideoInThePlayerView() {
        val url = "https://videos.example/intro.mp4"
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenVideoActivity::class.java)
            .putExtra("FullScreenVideoPageData", FullScreenVideoPageData(VideoAllControlsType1Data(url)))
        val activity = Robolectric.buildActivity(FullScreenVideoActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as FullScreenVideoPlayer0Fragment

        val player = fragment.playerView?.player as SimpleExoPlayer
        assertEquals(url, player.mediaUri)
        assertTrue(player.isPlaying)
        assertEquals(player, fragment.viewModel?.videoVM?.playerWrapper?.playable?.player)
    }
}
