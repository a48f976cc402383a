// Stands for Firebase's lazily resolved set of components (com.google.firebase.components.LazySet)
// under its shortened name: providers wait unresolved in a until the set is built (b), then each
// new one is resolved at once.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class o<T> {
    public final Set<Provider<T>> a = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<T> b = null;
}
