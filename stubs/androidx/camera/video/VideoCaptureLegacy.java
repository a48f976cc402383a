// Stands for CameraX's legacy video capture use case (androidx.camera.video.VideoCaptureLegacy; CameraX
// is not served): a tells whether its encoder is open; E() releases it.
package androidx.camera.video;

public class VideoCaptureLegacy {
    public volatile boolean a = true;

    public void E() {
        a = false;
    }
}
