// Stands for Firestore's queue of a user's pending writes (com.google.firebase.firestore.local.MutationQueue):
// j() is every batch still queued; start() readies it.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.mutation.MutationBatch;
import java.util.ArrayList;
import java.util.List;

public final class MutationQueue {
    public final List<MutationBatch> batches = new ArrayList<>();
    public boolean started;

    public List<MutationBatch> j() {
        return new ArrayList<>(batches);
    }

    public void start() {
        started = true;
    }
}
