// Stands for ExoPlayer's DRM session (com.google.android.exoplayer2.drm): one opened for a
// format's DRM data, on the playback looper, reporting to its dispatcher.
package com.google.android.exoplayer2.drm;

import android.os.Looper;
import com.google.android.exoplayer2.Format;

public class DrmSession {
    public final Format format;
    public final Looper looper;
    public final DrmSessionEventListener.EventDispatcher dispatcher;

    public DrmSession(Format format, Looper looper, DrmSessionEventListener.EventDispatcher dispatcher) {
        this.format = format;
        this.looper = looper;
        this.dispatcher = dispatcher;
    }
}
