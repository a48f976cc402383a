// Stands for Firestore's pending write (com.google.firebase.firestore.model.mutation.Mutation): a is
// the document it writes.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;

public class Mutation {
    public final DocumentKey a;

    public Mutation(DocumentKey a) {
        this.a = a;
    }
}
