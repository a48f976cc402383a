// Stands for CameraX's capture session state callbacks (androidx.camera.camera2.internal.z1) under
// its shortened name: a is its shared instance, b the sessions it has told of closing.
package androidx.camera.camera2.internal;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class z1 {
    public static final z1 a = new z1();
    public final Set<SynchronizedCaptureSession> b = ConcurrentHashMap.newKeySet();
}
