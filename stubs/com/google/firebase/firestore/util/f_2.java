// Stands for Firestore's Function (com.google.firebase.firestore.util.Function) under its
// shortened name: maps one value to another, e.g. a query's cursor row to its result.
package com.google.firebase.firestore.util;

public interface f_2 {
    Object apply(Object input);
}
