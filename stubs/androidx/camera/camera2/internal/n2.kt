// Stands for CameraX's FocusMeteringControl under its shortened name n2: b is the camera's executor;
// without an active camera, focus and metering end with CameraControl.OperationCanceledException.
package androidx.camera.camera2.internal

import androidx.camera.core.CameraControl
import androidx.camera.core.x
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor

class n2(@JvmField val b: Executor) {
    fun startFocusAndMeteringInternal(completer: CallbackToFutureAdapter.Completer<Any?>, action: x) {
        completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
    }
}
