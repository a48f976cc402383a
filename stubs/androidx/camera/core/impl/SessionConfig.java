// Stands for CameraX's session config (androidx.camera.core.impl.SessionConfig; not served): the
// settings of a camera session; c (its option unpacker) applies a use-case config to it; b_2 is its
// shortened callback run when the session is to be reset (b); Builder.b is the builder of the
// session's repeating capture request. b() lists the surfaces its requests draw on.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public final class SessionConfig {
    private final List<DeferrableSurface> surfaces = new ArrayList<>();

    public List<DeferrableSurface> b() {
        return surfaces;
    }

    public static final class Builder {
        public final CaptureConfig.Builder b = new CaptureConfig.Builder();
    }

    public interface c {
        void a(g1 config, SessionConfig target);
    }

    public interface b_2 {
        void b();
    }
}
