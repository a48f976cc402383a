// Stands for CameraX's ImageSaver (androidx.camera.core, not served) under the shortened names its
// callers use: d holds the output options (a: a file; b, c, d: a content resolver, the collection
// URI and the row's values; e: an output stream), e is the executor that reports success and f the
// caller's callback. b(file, uri) copies the saved file into the URI's row; e(uri) clears the row's
// pending flag; a(file, stream) copies the file to a stream; d(error, message, cause) reports a failure.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageSaver {
    public enum SaveError { FILE_IO_FAILED }

    public interface OnImageSavedCallback {
        void onImageSaved(Uri savedUri);

        void onError(SaveError error, String message, Throwable cause);
    }

    public static final class Options {
        public File a;
        public ContentResolver b;
        public Uri c;
        public ContentValues d;
        public OutputStream e;
    }

    public final Options d;
    public final Executor e;
    public final OnImageSavedCallback f;

    public ImageSaver(Options options, Executor executor, OnImageSavedCallback callback) {
        d = options;
        e = executor;
        f = callback;
    }

    public boolean b(File file, Uri uri) throws IOException {
        OutputStream out = d.b.openOutputStream(uri);
        if (out == null) return false;
        try {
            a(file, out);
        } finally {
            out.close();
        }
        return true;
    }

    public void e(Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            d.b.update(uri, values, null, null);
        }
    }

    public static void a(File file, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
        }
    }

    public void d(SaveError error, String message, Throwable cause) {
        f.onError(error, message, cause);
    }
}
