// Stands for CameraX's SurfaceView preview (androidx.camera.view.SurfaceViewImplementation): the
// SurfaceView a preview draws on, and its request callback, which provides the view's surface to
// the camera's surface request once the surface has the request's size.
package androidx.camera.view;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceView;
import androidx.camera.core.SurfaceRequest;

public final class SurfaceViewImplementation {
    public final SurfaceView mSurfaceView;
    public final SurfaceRequestCallback mSurfaceRequestCallback = new SurfaceRequestCallback();

    public SurfaceViewImplementation(SurfaceView surfaceView) {
        mSurfaceView = surfaceView;
    }

    public final class SurfaceRequestCallback {
        public SurfaceRequest mSurfaceRequest;
        public Size mTargetSize;
        public boolean mWasSurfaceProvided;

        /** Drops the request held so far; it is not provided a surface. */
        public void cancelPreviousRequest() {
            mSurfaceRequest = null;
        }

        /** Provides the view's surface to the request once it is valid and of the target size. */
        public boolean tryToComplete() {
            Surface surface = mSurfaceView.getHolder().getSurface();
            Rect frame = mSurfaceView.getHolder().getSurfaceFrame();
            if (mWasSurfaceProvided || mSurfaceRequest == null || mTargetSize == null || surface == null
                    || !surface.isValid() || frame.width() != mTargetSize.getWidth() || frame.height() != mTargetSize.getHeight()) {
                return false;
            }
            mSurfaceRequest.provideSurface(surface);
            mWasSurfaceProvided = true;
            return true;
        }
    }
}
