// Stands for ExoPlayer's DRM session manager (com.google.android.exoplayer2.drm) under its
// shortened member names: p counts prepare calls not yet released, t is the playback looper, n holds
// the pre-acquired session references (d_2), e(looper, dispatcher, format, placeholder) acquires a
// session for a format. d_2 is a pre-acquired reference: its manager, dispatcher (a), session (b),
// and whether it was released (c).
package com.google.android.exoplayer2.drm;

import android.os.Looper;
import com.google.android.exoplayer2.Format;
import java.util.HashSet;
import java.util.Set;

public class DefaultDrmSessionManager {
    public int p;
    public Looper t;
    public final Set<d_2> n = new HashSet<>();

    public DrmSession e(Looper looper, DrmSessionEventListener.EventDispatcher dispatcher, Format format, boolean placeholder) {
        return new DrmSession(format, looper, dispatcher);
    }

    public static final class d_2 {
        public final DefaultDrmSessionManager this$0;
        public final DrmSessionEventListener.EventDispatcher a;
        public DrmSession b;
        public boolean c;

        public d_2(DefaultDrmSessionManager manager, DrmSessionEventListener.EventDispatcher a) {
            this.this$0 = manager;
            this.a = a;
        }
    }
}
