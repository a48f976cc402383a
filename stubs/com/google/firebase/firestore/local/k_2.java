// Stands for Firestore's local store (com.google.firebase.firestore.local.LocalStore) under its
// shortened name: c its write queue, d the overlays, e the server's documents, f the local view of
// them (acknowledging a write batch uses these); b its index backfiller's scheduled task, which start() begins; and what notifying
// local view changes uses: a its persistence, h the references held by local views, i the stored
// targets, j the targets' data by id; d(old, new, changes) tells whether the new target data must
// be stored: it must when it has a resume token and the old had none, its snapshot version moved,
// or there are changes.
package com.google.firebase.firestore.local;

import android.util.SparseArray;

public final class k_2 {
    /** A task run in the background once started. */
    public interface Task {
        void start();
    }

    public final Task b;
    public final Persistence a = new Persistence();
    public final ReferenceSet h = new ReferenceSet();
    public final TargetCache i = new TargetCache();
    public final SparseArray<e1> j = new SparseArray<>();
    /** The current user's write queue, the overlays of its batches, the server's documents and the local view of them. */
    public final MutationQueue c = new MutationQueue();
    public final DocumentOverlayCache d = new DocumentOverlayCache();
    public final RemoteDocumentCache e = new RemoteDocumentCache();
    public final LocalDocumentsView f = new LocalDocumentsView(e);

    public k_2(Task b) {
        this.b = b;
    }

    public static boolean d(e1 oldData, e1 newData, Object changes) {
        if (newData.g == null) return false;
        if (oldData.g == null) return true;
        return newData.e != oldData.e || changes != null;
    }
}
