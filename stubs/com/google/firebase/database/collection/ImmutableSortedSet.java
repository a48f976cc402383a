// Stands for Firebase's immutable sorted set (com.google.firebase.database.collection.ImmutableSortedSet):
// b(x) gives a copy with x added, e(x) a copy without x; the set itself never changes.
package com.google.firebase.database.collection;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

public final class ImmutableSortedSet<T> implements Iterable<T> {
    private final TreeSet<T> items;

    public ImmutableSortedSet(Comparator<? super T> comparator) {
        this.items = new TreeSet<>(comparator);
    }

    private ImmutableSortedSet(TreeSet<T> items) {
        this.items = items;
    }

    public ImmutableSortedSet<T> b(T item) {
        TreeSet<T> copy = new TreeSet<>(items);
        copy.add(item);
        return new ImmutableSortedSet<>(copy);
    }

    public ImmutableSortedSet<T> e(T item) {
        TreeSet<T> copy = new TreeSet<>(items);
        copy.remove(item);
        return new ImmutableSortedSet<>(copy);
    }

    public boolean contains(T item) {
        return items.contains(item);
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableSet(items).iterator();
    }
}
