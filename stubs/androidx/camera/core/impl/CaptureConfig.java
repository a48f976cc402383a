// Stands for CameraX's capture config (androidx.camera.core.impl.CaptureConfig; not served): the
// settings of one capture request; a (its option unpacker) applies a use-case config to a builder.
package androidx.camera.core.impl;

public final class CaptureConfig {
    public interface a {
        void a(g1 config, CaptureConfig target);
    }
}
