// Stands for ExoPlayer's HLS sample stream wrapper (com.google.android.exoplayer2.source.hls.k_2)
// under its shortened name; a_2 is its refresh, one kind of the tracker's (i_2.a_2). C: its tracks
// are ready to be reported; C() reports them, once, to the waiting callback.
package com.google.android.exoplayer2.source.hls;

public class k_2 {
    public boolean C;
    public Runnable preparedCallback;

    public void C() {
        Runnable callback = preparedCallback;
        if (C && callback != null) {
            preparedCallback = null;
            callback.run();
        }
    }

    public static class a_2 extends i_2.a_2 {
        public a_2(Runnable refresh) {
            super(refresh);
        }
    }
}
