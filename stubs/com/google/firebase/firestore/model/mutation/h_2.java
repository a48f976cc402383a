// Stands for Firestore's acknowledged write batch (com.google.firebase.firestore.model.mutation.MutationBatchResult)
// under its shortened name: a the batch, b the version it was committed at, c the result of each
// write (in the batch's order), d the write stream's token, e the acknowledged version of each
// document written.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.model.DocumentKey;
import java.util.List;

public final class h_2 {
    public final MutationBatch a;
    public final long b;
    public final List<MutationResult> c;
    public final Object d;
    public final ImmutableSortedMap<DocumentKey, Long> e;

    public h_2(MutationBatch batch, long commitVersion, List<MutationResult> results, Object streamToken,
               ImmutableSortedMap<DocumentKey, Long> docVersions) {
        this.a = batch;
        this.b = commitVersion;
        this.c = results;
        this.d = streamToken;
        this.e = docVersions;
    }
}
