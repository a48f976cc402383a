// Stands for Firebase's component container (com.google.firebase.components.ComponentContainer) under
// its shortened name: g gives every component of a type (setOf).
package com.google.firebase.components;

import java.util.Set;

public interface s extends ComponentContainer {
    <T> Set<T> g(Class<T> type);
}
