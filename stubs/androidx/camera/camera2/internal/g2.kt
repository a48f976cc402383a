// Stands for CameraX's focus control task under its shortened name g2: case 0 starts focus and metering
// of action on the control, completing completer.
package androidx.camera.camera2.internal

import androidx.camera.core.x
import androidx.concurrent.futures.CallbackToFutureAdapter

class g2(private val control: n2, private val kind: Int, private val completer: CallbackToFutureAdapter.Completer<Any?>, private val action: x) : Runnable {
    override fun run() {
        if (kind == 0) control.startFocusAndMeteringInternal(completer, action)
    }
}
