// Stands for ExoPlayer's HLS playlist tracker (com.google.android.exoplayer2.source.hls.i_2) under
// its shortened name; a_2 is its refresh, which b() runs.
package com.google.android.exoplayer2.source.hls;

public class i_2 {
    public static class a_2 {
        private final Runnable refresh;

        public a_2(Runnable refresh) {
            this.refresh = refresh;
        }

        public void b() {
            refresh.run();
        }
    }
}
