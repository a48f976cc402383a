// Stands for CameraX's record of a camera's capture sessions (androidx.camera.camera2.internal.CaptureSessionRepository):
// b guards c (the sessions being opened) and d (the open ones).
package androidx.camera.camera2.internal;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CaptureSessionRepository {
    public final Object b = new Object();
    public final Set<c3> c = new LinkedHashSet<>();
    public final Set<c3> d = new LinkedHashSet<>();
}
