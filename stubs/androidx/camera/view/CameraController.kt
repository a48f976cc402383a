// Stands for CameraX's camera controller (androidx.camera.view.CameraController): the flash mode of
// its picture taking (ImageCapture's FLASH_MODE_AUTO 0, FLASH_MODE_ON 1, FLASH_MODE_OFF 2), and the
// start of its camera once CameraX hands it the camera provider.
package androidx.camera.view

import androidx.camera.lifecycle.ProcessCameraProvider

open class CameraController {
    var imageCaptureFlashMode: Int = 2

    /** The provider that the camera starts on; null until CameraX has started. */
    var mCameraProvider: ProcessCameraProvider? = null

    /** Starts the camera on [mCameraProvider] (no camera here); without one [restoreStateRunnable] puts the state back. */
    fun startCameraAndTrackStates(restoreStateRunnable: Runnable?) {
        if (mCameraProvider == null) restoreStateRunnable?.run()
    }
}
