// Stands for Firebase's provider of a component's value (com.google.firebase.inject.Provider).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
