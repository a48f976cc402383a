// Stands for CameraX's still capture (androidx.camera.core.ImageCapture): g_2 is a capture request,
// whose e hears the captured image (a); k_2 is a saved image's result, a its file's uri. takePicture
// has no camera here: it writes a small blank JPEG to the file and hands its uri to the callback.
// OnImageCapturedCallback hears a capture kept in memory, or its failure (onError).
// A is the capture request waiting for the camera, z what sends it once the camera is bound (e()),
// B the processor that turns its YUV images into JPEG (null: none).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;
import androidx.camera.core.internal.YuvToJpegProcessor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture {
    /** The capture request waiting for the camera (null: none). */
    public g_2 A;
    /** Sends the waiting request to the camera (null until the camera is bound). */
    public RequestIssuer z;
    /** The processor that turns captured YUV images into JPEG (null: none). */
    public YuvToJpegProcessor B;

    public interface RequestIssuer {
        void e();
    }

    public interface OnImageCaptured {
        void a(t0 image);
    }

    public static final class g_2 {
        public final OnImageCaptured e;

        public g_2(OnImageCaptured e) {
            this.e = e;
        }
    }

    /** A capture request's queue (shortened name); b_2 is what hears its requests. */
    public static final class h_2 {
        public interface b_2 {
        }
    }

    public static final class k_2 {
        public final Uri a;

        public k_2(Uri a) {
            this.a = a;
        }
    }

    public abstract static class OnImageCapturedCallback {
        public abstract void onError(ImageCaptureException exception);
    }

    /** Hears a picture saved by {@link #takePicture}. */
    public interface OnImageSavedCallback {
        void onImageSaved(k_2 result);

        void onError(Exception error);
    }

    /** Takes a picture into {@code file}; {@code callback} hears it on {@code executor}. */
    public void takePicture(File file, Executor executor, OnImageSavedCallback callback) {
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(e));
            return;
        }
        executor.execute(() -> callback.onImageSaved(new k_2(Uri.fromFile(file))));
    }
}
