// Stands for CameraX's capture session (androidx.camera.camera2.internal.SynchronizedCaptureSessionBaseImpl)
// under its shortened name: b is the camera's session record, f the callback told of its state;
// q(session) marks it closed.
package androidx.camera.camera2.internal;

public class c3 extends SynchronizedCaptureSession {
    public final CaptureSessionRepository b;
    public final SynchronizedCaptureSession.a_2 f;
    private volatile boolean closed;

    public c3(CaptureSessionRepository b, SynchronizedCaptureSession.a_2 f) {
        this.b = b;
        this.f = f;
    }

    @Override
    public SynchronizedCaptureSession.a_2 b() {
        return f;
    }

    public void q(SynchronizedCaptureSession session) {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
