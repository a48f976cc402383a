package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.GestureDetector
import android.view.MotionEvent

/** A tap on a playing video brings its controls back. */
class ControlsGestureListener(private val host: VideoControlsHost) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        host.onShowControlsRequested()
        return true
    }
}
