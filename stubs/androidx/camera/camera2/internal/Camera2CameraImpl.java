// Stands for CameraX's camera (androidx.camera.camera2.internal.Camera2CameraImpl) by its own name:
// h its camera control, which counts the use cases being attached (h() drops one), E(infos) attaches
// use cases (kept in attached), f_2 a use case's info.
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

    public final Control h = new Control();
    public final List<f_2> attached = new ArrayList<>();

    public void E(List<f_2> infos) {
        for (f_2 info : infos) if (!attached.contains(info)) attached.add(info);
    }
}
