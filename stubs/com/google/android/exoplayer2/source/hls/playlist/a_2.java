// Stands for ExoPlayer's HLS playlist tracker (com.google.android.exoplayer2.source.hls.playlist.
// DefaultHlsPlaylistTracker) under its shortened name; b_2 is one media playlist's bundle: i tells
// whether a load is waiting, b(uri) loads the playlist from uri at once (the stand-in keeps the
// loaded uris in order).
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public static final class b_2 {
        public boolean i;
        public final List<Uri> loadedUris = new ArrayList<>();

        public void b(Uri uri) {
            loadedUris.add(uri);
        }
    }
}
