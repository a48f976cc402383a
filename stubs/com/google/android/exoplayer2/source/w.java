// Stands for ExoPlayer's media source (com.google.android.exoplayer2.source.MediaSource) under its
// shortened name; b_2 names a period of the media (its id).
package com.google.android.exoplayer2.source;

public interface w {
    final class b_2 {
        public final Object periodUid;

        public b_2(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
