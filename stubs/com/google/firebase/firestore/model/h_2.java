// Stands for Firestore's sorted set of document keys (com.google.firebase.firestore.model.DocumentKey's
// immutable set) under its shortened name: c is the empty set, b(key) the set with key added.
package com.google.firebase.firestore.model;

import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;

public final class h_2 {
    public static final h_2 c = new h_2(new TreeSet<>());

    public final SortedSet<DocumentKey> keys;

    private h_2(SortedSet<DocumentKey> keys) {
        this.keys = Collections.unmodifiableSortedSet(keys);
    }

    public h_2 b(DocumentKey key) {
        TreeSet<DocumentKey> next = new TreeSet<>(keys);
        next.add(key);
        return new h_2(next);
    }
}
