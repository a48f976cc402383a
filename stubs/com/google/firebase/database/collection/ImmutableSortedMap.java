// Stands for Firebase's immutable sorted map (com.google.firebase.database.collection.ImmutableSortedMap):
// c(key) is the value of key, null when it has none; size() and its entries in key order.
package com.google.firebase.database.collection;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public final class ImmutableSortedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final SortedMap<K, V> entries;

    public ImmutableSortedMap(Map<K, V> entries) {
        this.entries = Collections.unmodifiableSortedMap(new TreeMap<>(entries));
    }

    public V c(K key) {
        return entries.get(key);
    }

    public int size() {
        return entries.size();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return entries.entrySet().iterator();
    }
}
