// Stands for CameraX's AutoValue_ImmutableZoomState under its shortened name: the frozen zoom ratio.
package androidx.camera.core.internal;

public final class a_2 extends ImmutableZoomState {
    private final float ratio;

    public a_2(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public float c() {
        return ratio;
    }
}
