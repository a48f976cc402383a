// Stands for CameraX's use case (androidx.camera.core.UseCase): b_2 is its event callback (shortened
// name), the value a use case's config may hold.
package androidx.camera.core;

public abstract class UseCase {
    public interface b_2 {
    }
}
