// Stands for Firestore's overlay (com.google.firebase.firestore.model.mutation.Overlay): the pending
// write c() of the document a(), from the batch b().
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;

public final class Overlay {
    private final int largestBatchId;
    private final Mutation mutation;

    public Overlay(int largestBatchId, Mutation mutation) {
        this.largestBatchId = largestBatchId;
        this.mutation = mutation;
    }

    public DocumentKey a() {
        return mutation.a;
    }

    public int b() {
        return largestBatchId;
    }

    public Mutation c() {
        return mutation;
    }
}
