// Stands for ExoPlayer's media source list (com.google.android.exoplayer2.j1) under its shortened
// name: h hears its events (n: a period of a window was released; f: a DRM session was acquired
// for a period, in a state; e: the DRM session of a period was released; d: the format of the media a period loads downstream changed; onLoadCompleted:
// a load for a period ended); a_2 is its per-source forwarder, whose this$0 is the list.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.p;
import com.google.android.exoplayer2.source.t;
import com.google.android.exoplayer2.source.w;

public final class j1 {
    public interface Listener {
        void n(int windowIndex, w.b_2 mediaPeriodId);

        void f(int windowIndex, w.b_2 mediaPeriodId, int state);

        void e(int windowIndex, w.b_2 mediaPeriodId);

        void d(int windowIndex, w.b_2 mediaPeriodId, t mediaLoadData);

        void onLoadCompleted(int windowIndex, w.b_2 mediaPeriodId, p loadEventInfo, t mediaLoadData);
    }

    public final Listener h;

    public j1(Listener h) {
        this.h = h;
    }

    public static final class a_2 {
        public final j1 this$0;

        public a_2(j1 list) {
            this.this$0 = list;
        }
    }
}
