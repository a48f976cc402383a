// Stands for Firestore's result of one acknowledged write (com.google.firebase.firestore.model.mutation.MutationResult):
// a the version the write was committed at, b the values of its server-side transforms.
package com.google.firebase.firestore.model.mutation;

import java.util.List;

public final class MutationResult {
    public final long a;
    public final List<Object> b;

    public MutationResult(long version, List<Object> transformResults) {
        this.a = version;
        this.b = transformResults;
    }
}
