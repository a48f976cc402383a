// Stands for Firestore's document reference (com.google.firebase.firestore.local.DocumentReference)
// under its shortened name: a document key held by a target (by id), ordered by key, then target.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;

public final class c_2 {
    public final DocumentKey a;
    public final int b;

    public c_2(DocumentKey key, int targetId) {
        this.a = key;
        this.b = targetId;
    }

    public static int compare(c_2 x, c_2 y) {
        int byKey = x.a.compareTo(y.a);
        return byKey != 0 ? byKey : Integer.compare(x.b, y.b);
    }
}
