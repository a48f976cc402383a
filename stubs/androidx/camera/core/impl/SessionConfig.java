// Stands for CameraX's session config (androidx.camera.core.impl.SessionConfig; not served): the
// settings of a camera session; c (its option unpacker) applies a use-case config to it.
package androidx.camera.core.impl;

public final class SessionConfig {
    public interface c {
        void a(g1 config, SessionConfig target);
    }
}
