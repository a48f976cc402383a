// Stands for CameraX's metadata image reader's listener (the shortened androidx.camera.core.g1$b):
// this$0 is the image reader it belongs to.
package androidx.camera.core;

import androidx.camera.core.impl.j0;

public final class g1$b {
    public final j0 this$0;

    public g1$b(j0 reader) {
        this.this$0 = reader;
    }
}
