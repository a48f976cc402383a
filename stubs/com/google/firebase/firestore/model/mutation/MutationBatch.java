// Stands for Firestore's batch of pending writes (com.google.firebase.firestore.model.mutation.MutationBatch):
// d is its writes.
package com.google.firebase.firestore.model.mutation;

import java.util.List;

public final class MutationBatch {
    public final List<Mutation> d;

    public MutationBatch(List<Mutation> d) {
        this.d = d;
    }
}
