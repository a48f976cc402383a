// Stands for CameraX's video use case (androidx.camera.video.VideoCapture; not served): the use case
// that streams camera frames to a video output; its stream-update resolver tags the session config.
package androidx.camera.video;

public final class VideoCapture<T> {
}
