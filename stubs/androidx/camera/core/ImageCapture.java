// Stands for CameraX's still capture (androidx.camera.core.ImageCapture): g_2 is a capture request,
// whose e hears the captured image (a); k_2 is a saved image's result, a its file's uri.
package androidx.camera.core;

import android.net.Uri;

public final class ImageCapture {
    public interface OnImageCaptured {
        void a(t0 image);
    }

    public static final class g_2 {
        public final OnImageCaptured e;

        public g_2(OnImageCaptured e) {
            this.e = e;
        }
    }

    public static final class k_2 {
        public final Uri a;

        public k_2(Uri a) {
            this.a = a;
        }
    }
}
