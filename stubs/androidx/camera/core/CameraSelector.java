// Stands for CameraX's camera selector (androidx.camera.core.CameraSelector; not served): which
// lens (front or back) a use case opens.
package androidx.camera.core;

public final class CameraSelector {
    public final int lensFacing;

    public CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
