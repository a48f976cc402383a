// Stands for ExoPlayer's spherical (360°) video view (com.google.android.exoplayer2.video.spherical.
// SphericalGLSurfaceView) under its shortened name: a its video-surface listeners, g the current
// texture and h the surface drawn into it. A listener's d(surface) is told of each new surface.
package com.google.android.exoplayer2.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;

public final class g_2 {
    public interface Listener {
        void d(Surface surface);
    }

    public final CopyOnWriteArrayList<Listener> a = new CopyOnWriteArrayList<>();
    public SurfaceTexture g;
    public Surface h;
}
