// Stands for CameraX's image reader proxy over the platform's ImageReader (androidx.camera.core.c_2,
// its shortened name), handed to the listener that waits for its images.
package androidx.camera.core;

import android.media.ImageReader;
import androidx.camera.core.impl.j0;

public final class c_2 implements j0 {
    private final ImageReader reader;

    public c_2(ImageReader reader) {
        this.reader = reader;
    }

    @Override
    public AutoCloseable f() {
        return reader.acquireLatestImage();
    }
}
