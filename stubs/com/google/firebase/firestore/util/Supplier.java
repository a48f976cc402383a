// Stands for Firestore's supplier (com.google.firebase.firestore.util.Supplier): get() gives a value.
package com.google.firebase.firestore.util;

public interface Supplier<T> {
    T get();
}
