// Stands for the data transport's runtime (com.google.android.datatransport.runtime.TransportRuntime)
// under its shortened name: a() is its one instance, d its uploader, which records each upload
// asked for (nothing is sent from here).
package com.google.android.datatransport.runtime;

import java.util.ArrayList;
import java.util.List;

public final class s {
    private static final s INSTANCE = new s();

    public final Uploader d = new Uploader();

    public static s a() {
        return INSTANCE;
    }

    public static final class Uploader {
        public final List<TransportContext> uploads = new ArrayList<>();

        /** Uploads the events waiting for [context]; attempt is the try's number. */
        public synchronized void a(TransportContext context, int attempt) {
            uploads.add(context);
        }
    }
}
