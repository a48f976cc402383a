// Stands for CameraX's capture config (androidx.camera.core.impl.CaptureConfig; not served): the
// settings of one capture request (its template, whether it uses the repeating surface, its
// Camera2 options and the callbacks told of its end); a (its option unpacker) applies a use-case
// config to a builder; Builder.f holds the tags the request will carry, c/e/c(options)/b(callback)
// set the template, the surface, the options and a callback, d() builds the request.
package androidx.camera.core.impl;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import java.util.ArrayList;
import java.util.List;

public final class CaptureConfig {
    public final int template;
    public final boolean useRepeatingSurface;
    public final List<Camera2ImplConfig> options;
    public final List<CameraCaptureCallback> callbacks;

    CaptureConfig(int template, boolean useRepeatingSurface, List<Camera2ImplConfig> options, List<CameraCaptureCallback> callbacks) {
        this.template = template;
        this.useRepeatingSurface = useRepeatingSurface;
        this.options = options;
        this.callbacks = callbacks;
    }

    public static final class Builder {
        public final MutableTagBundle f = new MutableTagBundle();
        public int c = -1;
        public boolean e;
        private final List<Camera2ImplConfig> options = new ArrayList<>();
        private final List<CameraCaptureCallback> callbacks = new ArrayList<>();

        public void c(Camera2ImplConfig config) {
            options.add(config);
        }

        public void b(CameraCaptureCallback callback) {
            callbacks.add(callback);
        }

        public CaptureConfig d() {
            return new CaptureConfig(c, e, new ArrayList<>(options), new ArrayList<>(callbacks));
        }
    }

    public interface a {
        void a(g1 config, CaptureConfig target);
    }
}
