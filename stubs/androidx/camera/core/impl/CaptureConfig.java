// Stands for CameraX's capture config (androidx.camera.core.impl.CaptureConfig; not served): the
// settings of one capture request; a (its option unpacker) applies a use-case config to a builder;
// Builder.f holds the tags the request will carry.
package androidx.camera.core.impl;

public final class CaptureConfig {
    public static final class Builder {
        public final MutableTagBundle f = new MutableTagBundle();
    }

    public interface a {
        void a(g1 config, CaptureConfig target);
    }
}
