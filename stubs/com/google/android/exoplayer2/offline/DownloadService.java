// Stands for ExoPlayer's download service (com.google.android.exoplayer2.offline.DownloadService):
// f holds the manager helper of each service class; a helper (a_2) holds its download manager (b),
// whose k is its current downloads; b_2 is a service's foreground notification updater: a() counts
// the manager's current downloads (c) for the notification.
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

    public static final class b_2 {
        public final Manager b;
        public int c;

        public b_2(Manager b) {
            this.b = b;
        }

        public void a() {
            c = b.k.size();
        }
    }

    public static final class Manager {
        public final List<Object> k = new ArrayList<>();
    }
}
