// Stands for Firebase's component factory (com.google.firebase.components.ComponentFactory) under its
// shortened name: b builds one component from the container.
package com.google.firebase.components;

public interface e_2<T> {
    T b(s container);
}
