// Stands for Firestore's index backfiller (com.google.firebase.firestore.local.IndexBackfiller): c gives the
// index manager, d the local view of documents, e the most documents indexed in one pass.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.util.Supplier;

public final class IndexBackfiller {
    public final Supplier<IndexManager> c;
    public final Supplier<LocalDocumentsView> d;
    public final int e;

    public IndexBackfiller(Supplier<IndexManager> c, Supplier<LocalDocumentsView> d, int e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
