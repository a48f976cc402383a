// Stands for CameraX's result of a surface request (androidx.camera.core.SurfaceRequest.Result)
// under its shortened name: the surface and its result code.
package androidx.camera.core;

import android.view.Surface;

public final class h_2 {
    public final Surface surface;
    public final int resultCode;

    public h_2(Surface surface, int resultCode) {
        this.surface = surface;
        this.resultCode = resultCode;
    }
}
