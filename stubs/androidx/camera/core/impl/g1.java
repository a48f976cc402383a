// Stands for CameraX's use-case config (androidx.camera.core.impl.g1, its shortened name): k reads
// an option's value, or the fallback when the config does not hold it; its static fields are the
// options a use case reads (session and capture configs, their unpackers, priority, camera selector).
package androidx.camera.core.impl;

import androidx.camera.core.CameraSelector;

public interface g1 {
    /** An option of the config, named by its id. */
    final class Option<T> {
        public final String id;

        public Option(String id) {
            this.id = id;
        }
    }

    Option<SessionConfig> l = new Option<>("camerax.core.useCase.defaultSessionConfig");
    Option<CaptureConfig> m = new Option<>("camerax.core.useCase.defaultCaptureConfig");
    Option<SessionConfig.c> n = new Option<>("camerax.core.useCase.sessionConfigUnpacker");
    Option<CaptureConfig.a> o = new Option<>("camerax.core.useCase.captureConfigUnpacker");
    Option<Integer> p = new Option<>("camerax.core.useCase.surfaceOccypyPriority");
    Option<CameraSelector> q = new Option<>("camerax.core.useCase.cameraSelector");

    <T> T k(Option<T> option, T fallback);
}
