// Stands for CameraX's FocusMeteringControl under its shortened name n2: b is the camera's executor,
// a the camera control it submits requests through, d whether the camera is active, m the
// template of its requests (preview); without an active camera, focus and metering end with
// CameraControl.OperationCanceledException.
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraDevice
import androidx.camera.core.CameraControl
import androidx.camera.core.x
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor

class n2(@JvmField val b: Executor, @JvmField val a: Camera2CameraControlImpl) {
    @JvmField
    var d = false

    @JvmField
    var m = CameraDevice.TEMPLATE_PREVIEW

    fun startFocusAndMeteringInternal(completer: CallbackToFutureAdapter.Completer<Any?>, action: x) {
        completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
    }
}
