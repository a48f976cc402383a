/*
 * Posts PiP setup to the home overlay container's queue, but only while the observer's activity
 * exists and is neither finishing nor destroyed; otherwise it does nothing.
 */
package com.application.zomato.tabbed.home

import com.zomato.ui.lib.data.video.NetworkVideoData

class PipVideoPostRunnable(private val observer: HomePipLifecycleObserver, private val videoData: NetworkVideoData): Runnable {
    override fun run() {
        observer.activity?.let { activity ->
            (if (!activity.isFinishing && !activity.isDestroyed) activity else null)?.let {
                activity.getHomeBinding().overlayContainer.post(PipOnCreateRunnable(observer, it, videoData))
            }
        }
    }
}
