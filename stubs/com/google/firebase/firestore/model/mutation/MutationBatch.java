// Stands for Firestore's batch of pending writes (com.google.firebase.firestore.model.mutation.MutationBatch):
// a its id, d its writes; b() the keys of the documents it writes.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MutationBatch {
    public final int a;
    public final List<Mutation> d;

    public MutationBatch(List<Mutation> d) {
        this(0, d);
    }

    public MutationBatch(int batchId, List<Mutation> d) {
        this.a = batchId;
        this.d = d;
    }

    public Set<DocumentKey> b() {
        Set<DocumentKey> keys = new LinkedHashSet<>();
        for (Mutation mutation : d) keys.add(mutation.a);
        return keys;
    }
}
