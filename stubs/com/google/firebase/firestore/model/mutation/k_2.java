// Stands for Firestore's patch write (com.google.firebase.firestore.model.mutation.PatchMutation) under its
// shortened name: it changes some fields of a stored document.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;

public final class k_2 extends Mutation {
    public k_2(DocumentKey key) {
        super(key);
    }
}
