// Stands for CameraX's Camera2 options (androidx.camera.camera2.impl.Camera2ImplConfig; not served):
// the capture request values a request sets; Builder.e sets one, a() builds the config.
package androidx.camera.camera2.impl;

import android.hardware.camera2.CaptureRequest;
import java.util.HashMap;
import java.util.Map;

public final class Camera2ImplConfig {
    public final Map<CaptureRequest.Key<?>, Object> options;

    Camera2ImplConfig(Map<CaptureRequest.Key<?>, Object> options) {
        this.options = options;
    }

    public static final class Builder {
        private final Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();

        public <T> Builder e(CaptureRequest.Key<T> key, T value) {
            options.put(key, value);
            return this;
        }

        public Camera2ImplConfig a() {
            return new Camera2ImplConfig(new HashMap<>(options));
        }
    }
}
