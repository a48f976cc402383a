package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.hardware.Camera
import android.view.View
import androidx.camera.view.CameraController

/**
 * Takes pictures with the device camera ([camera], open while the screen shows it) shown in [previewView];
 * [previewCallback] receives the preview's frames once a camera is open.
 */
@Suppress("DEPRECATION")
class CameraPictureTaker(val activityContext: Context, var previewView: View? = null) {
    var camera: Camera? = null
    var previewCallback: Camera.PreviewCallback? = null

    /** Shown over the preview while a picture is taken (none: nothing shown). */
    var captureOverlay: View? = null

    /** The CameraX controller when the camera runs through it (its flash mode is the pictures'). */
    var cameraController: CameraController? = null

    /** Sets the pictures' flash: 0 auto, 1 on, 2 off. */
    fun setFlashMode(mode: Int) {
        cameraController?.imageCaptureFlashMode = mode
    }

    /** The last preview frame the camera delivered (null before the first). */
    var lastPreviewFrame: ByteArray? = null
        private set

    /** Keeps each preview frame as [lastPreviewFrame]. */
    inner class PreviewCallback : Camera.PreviewCallback {
        override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
            lastPreviewFrame = data
        }
    }
}
