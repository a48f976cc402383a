// Stands for CameraX's Camera2 interop control (androidx.camera.camera2.interop.Camera2CameraControl):
// attachCompleter ties a completer to the pending options update; with no camera open here the update
// is applied at once, so the completer completes (null) when attached.
package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraControlInterop implements CallbackToFutureAdapter.Resolver<Void> {
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Void> completer) {
        completer.set(null);
        return "attachCompleter";
    }
}
