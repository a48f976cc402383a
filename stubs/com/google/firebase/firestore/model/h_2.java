// Stands for Firestore's document key (com.google.firebase.firestore.model.DocumentKey) under its
// shortened name: a document's path, ordered by path; c is the empty set of keys (b(key) on it gives
// the set with key added).
package com.google.firebase.firestore.model;

import com.google.firebase.database.collection.ImmutableSortedSet;
import java.util.Comparator;

public class h_2 implements Comparable<h_2> {
    public static final ImmutableSortedSet<DocumentKey> c = new ImmutableSortedSet<>(Comparator.naturalOrder());

    public final String path;

    public h_2(String path) {
        this.path = path;
    }

    /** The collection group: the id of the collection that holds the document. */
    public String group() {
        String[] segments = path.split("/");
        return segments.length > 1 ? segments[segments.length - 2] : "";
    }

    @Override
    public int compareTo(h_2 other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && path.equals(((h_2) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
