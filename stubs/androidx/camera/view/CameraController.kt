// Stands for CameraX's camera controller (androidx.camera.view.CameraController): the flash mode of
// its picture taking (ImageCapture's FLASH_MODE_AUTO 0, FLASH_MODE_ON 1, FLASH_MODE_OFF 2).
package androidx.camera.view

open class CameraController {
    var imageCaptureFlashMode: Int = 2
}
