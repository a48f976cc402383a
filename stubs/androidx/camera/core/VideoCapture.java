// Stands for CameraX's video use case (androidx.camera.core.VideoCapture): z is a pending encoder
// restart, g the recording's resolution; a() is the camera it is bound to (null when none), c() that
// camera's id, H(resolution, cameraId) sets the encoder up again and m() tells the camera the use
// case was reset.
package androidx.camera.core;

import android.util.Size;

public class VideoCapture {
    public Runnable z;
    public Size g;
    private Object camera;
    private String cameraId;
    /** The encoder's current setup (resolution and camera) and how often the camera was told of a reset. */
    public Size encoderResolution;
    public String encoderCameraId;
    public int resets;

    public void bind(Object camera, String cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }

    public Object a() {
        return camera;
    }

    public String c() {
        return cameraId;
    }

    public void H(Size resolution, String cameraId) {
        encoderResolution = resolution;
        encoderCameraId = cameraId;
    }

    public void m() {
        resets++;
    }
}
