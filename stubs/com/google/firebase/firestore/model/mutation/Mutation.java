// Stands for Firestore's pending write (com.google.firebase.firestore.model.mutation.Mutation): a is
// the document it writes; b(document, result) applies the server's acknowledgement of the write to
// the stored document (it takes the acknowledged version and now exists).
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;

public class Mutation {
    public final DocumentKey a;

    public Mutation(DocumentKey a) {
        this.a = a;
    }

    public void b(MutableDocument document, MutationResult result) {
        document.c = result.a;
        document.found = true;
        document.hasCommittedMutations = true;
    }
}
