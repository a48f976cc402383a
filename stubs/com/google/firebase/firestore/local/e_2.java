// Stands for Firestore's local documents result (com.google.firebase.firestore.local.LocalDocumentsResult)
// under its shortened name: a the largest batch id of the overlays applied, b the documents.
package com.google.firebase.firestore.local;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;

public final class e_2 {
    public final int a;
    public final ImmutableSortedMap<DocumentKey, MutableDocument> b;

    private e_2(int batchId, ImmutableSortedMap<DocumentKey, MutableDocument> documents) {
        this.a = batchId;
        this.b = documents;
    }

    public static e_2 a(int batchId, ImmutableSortedMap<DocumentKey, MutableDocument> documents) {
        return new e_2(batchId, documents);
    }
}
