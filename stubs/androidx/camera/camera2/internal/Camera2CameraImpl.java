// Stands for CameraX's camera (androidx.camera.camera2.internal.Camera2CameraImpl) by its own name:
// h its camera control, which counts the use cases being attached (h() drops one), E(infos) attaches
// use cases (kept in attached), f_2 a use case's info; e its state (InternalState), x whether it reopens
// by itself when the camera becomes free (active resuming), F(fromScheduledReopen) tries to open the camera.
package androidx.camera.camera2.internal;

import java.util.ArrayList;
import java.util.List;

public final class Camera2CameraImpl {
    public static final class f_2 {
        public final String a;

        public f_2(String useCaseId) {
            this.a = useCaseId;
        }
    }

    public static final class Control {
        public int useCount;

        public void g() {
            useCount++;
        }

        public void h() {
            useCount--;
        }
    }

    public enum InternalState { INITIALIZED, PENDING_OPEN, OPENING, OPENED, CLOSING, REOPENING, RELEASING, RELEASED }

    public volatile InternalState e = InternalState.INITIALIZED;
    public volatile boolean x;

    public void F(boolean fromScheduledReopen) {
        if (e != InternalState.RELEASING && e != InternalState.RELEASED) e = InternalState.OPENING;
    }

    public final Control h = new Control();
    public final List<f_2> attached = new ArrayList<>();

    public void E(List<f_2> infos) {
        for (f_2 info : infos) if (!attached.contains(info)) attached.add(info);
    }
}
