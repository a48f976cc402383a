// Stands for CameraX's camera capture session (androidx.camera.camera2.internal.SynchronizedCaptureSession)
// under its shortened member names: b() is its state callback, whose m(session) is told that the
// session closed, and q(session) that its last capture is done.
package androidx.camera.camera2.internal;

public abstract class SynchronizedCaptureSession {
    public abstract a_2 b();

    public static class a_2 {
        /** The session closed; a callback that tracks nothing does nothing. */
        public void m(SynchronizedCaptureSession session) {
        }

        /** The session's last capture is done (it may close); a callback that tracks nothing does nothing. */
        public void q(SynchronizedCaptureSession session) {
        }
    }
}
