package com.library.zomato.ordering.fullScreenVideoType1.view

import android.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

/**
 * Hosts the full-screen video page for the "FullScreenVideoPageData" extra, or else for the video
 * at the string extra "video_url", full screen from the long extra "resume_position" (ms).
 */
class FullScreenVideoActivity : AppCompatActivity(), FullScreenVideoPlayer0Fragment.Communicator {

    /** The page asked to close: the screen closes with it. */
    override fun dismiss() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val pageData = intent.getParcelableExtra<FullScreenVideoPageData>("FullScreenVideoPageData")
            ?: FullScreenVideoPageData(
                intent.getStringExtra("video_url")?.let { VideoAllControlsType1Data(it) },
                PlaybackInfo(intent.getLongExtra("resume_position", 0L)),
            )
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, FullScreenVideoPlayer0Fragment.newInstance(pageData))
            .commitNow()
    }
}
