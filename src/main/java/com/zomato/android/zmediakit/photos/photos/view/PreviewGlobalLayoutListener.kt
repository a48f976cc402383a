package com.zomato.android.zmediakit.photos.photos.view

import android.annotation.SuppressLint
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewTreeObserver

/** Once [previewLayout] of [pictureTaker] is laid out, its touches go to [detector] (pinch zoom); it listens only that once. */
class PreviewGlobalLayoutListener(
    private val previewLayout: View,
    private val pictureTaker: CameraPictureTaker,
    private val detector: ScaleGestureDetector,
) : ViewTreeObserver.OnGlobalLayoutListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onGlobalLayout() {
        previewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (pictureTaker.previewView !== previewLayout) return
        previewLayout.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }
}
