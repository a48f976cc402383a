// Stands for Firestore's supplier (com.google.firebase.firestore.util.Supplier) under its shortened
// name: get() gives the value (a task run inside a persistence transaction).
package com.google.firebase.firestore.util;

public interface h_2<T> {
    T get();
}
