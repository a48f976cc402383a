package com.zomato.android.zmediakit.photos.photos.view

import android.view.ScaleGestureDetector

/** A pinch on the preview zooms [pictureTaker]'s camera in (spread) or out (pinch), one step per scale event. */
@Suppress("DEPRECATION")
class ZoomScaleListener(private val pictureTaker: CameraPictureTaker) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val camera = pictureTaker.camera ?: return false
        val params = camera.parameters
        if (!params.isZoomSupported) return false
        val step = if (detector.scaleFactor > 1f) 1 else if (detector.scaleFactor < 1f) -1 else 0
        params.zoom = (params.zoom + step).coerceIn(0, params.maxZoom)
        camera.parameters = params
        return true
    }
}
