// Stands for ExoPlayer's download service (com.google.android.exoplayer2.offline.DownloadService):
// f holds the manager helper of each service class; a helper (a_2) holds its download manager (b),
// whose k is its current downloads.
package com.google.android.exoplayer2.offline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadService {
    public static final HashMap<Class<? extends DownloadService>, a_2> f = new HashMap<>();

    public static final class a_2 {
        public final Manager b;

        public a_2(Manager b) {
            this.b = b;
        }
    }

    public static final class Manager {
        public final List<Object> k = new ArrayList<>();
    }
}
