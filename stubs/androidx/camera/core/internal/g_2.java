// Stands for CameraX's use-case event config (androidx.camera.core.internal.UseCaseEventConfig) under
// its shortened name: v is the option of the use case's event callback.
package androidx.camera.core.internal;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.g1;

public interface g_2 {
    g1.Option<UseCase.b_2> v = new g1.Option<>("camerax.core.useCaseEventCallback");
}
