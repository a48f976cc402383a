package com.application.zomato.tabbed.home

import com.zomato.ui.lib.data.video.NetworkVideoData

/** Creates the home screen's floating video, unless the screen has gone in the meantime. */
class PipOnCreateRunnable(
    private val observer: HomePipLifecycleObserver,
    private val activity: HomeActivity,
    private val videoData: NetworkVideoData
) : Runnable {
    override fun run() {
        if (!activity.isFinishing && !activity.isDestroyed) observer.createPip(videoData)
    }
}
