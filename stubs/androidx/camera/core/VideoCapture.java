// Stands for CameraX's video use case (androidx.camera.core.VideoCapture): z is a pending encoder
// restart, g the recording's resolution; a() is the camera it is bound to (null when none), c() that
// camera's id, H(resolution, cameraId) sets the encoder up again and m() tells the camera the use
// case was reset; startRecording records into the options' file (not bound to a camera: the
// callback hears an error instead).
package androidx.camera.core;

import android.util.Size;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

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

    /** Where a recording is saved. */
    public static final class OutputFileOptions {
        public final File file;

        public OutputFileOptions(File file) {
            this.file = file;
        }
    }

    /** Hears, on the recording's executor, that the video was saved or could not be. */
    public interface OnVideoSavedCallback {
        void onVideoSaved(File file);

        void onError(String message, Throwable cause);
    }

    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        executor.execute(() -> {
            if (camera == null) {
                callback.onError("Not bound to a Camera", null);
                return;
            }
            try {
                options.file.createNewFile();
                callback.onVideoSaved(options.file);
            } catch (IOException e) {
                callback.onError("Cannot write " + options.file, e);
            }
        });
    }
}
