// Stands for Firestore's reference set (com.google.firebase.firestore.local.ReferenceSet): the same
// document references kept twice, a ordered by key and b ordered by target id.
package com.google.firebase.firestore.local;

import com.google.firebase.database.collection.ImmutableSortedSet;

public final class ReferenceSet {
    public ImmutableSortedSet<c_2> a = new ImmutableSortedSet<>(c_2::compare);
    public ImmutableSortedSet<c_2> b = new ImmutableSortedSet<>((x, y) -> {
        int byTarget = Integer.compare(x.b, y.b);
        return byTarget != 0 ? byTarget : x.a.compareTo(y.a);
    });
}
