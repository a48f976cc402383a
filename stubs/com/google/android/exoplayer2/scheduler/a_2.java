// Stands for ExoPlayer's requirements watcher (com.google.android.exoplayer2.scheduler.RequirementsWatcher)
// under its shortened name: g is its listener (null when stopped), f the requirements it watches
// (bit 0: network, bit 1: unmetered network); a() checks them again. c_2 is its network callback.
package com.google.android.exoplayer2.scheduler;

public final class a_2 {
    public Runnable g;
    public int f;

    public void a() {
        Runnable listener = g;
        if (listener != null) listener.run();
    }

    public static final class c_2 {
        public final a_2 this$0;

        public c_2(a_2 watcher) {
            this.this$0 = watcher;
        }
    }
}
