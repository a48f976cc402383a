// Stands for Firestore's exponential backoff (com.google.firebase.firestore.util.ExponentialBackoff) under its
// shortened name: h is the wall-clock time (ms) of the last attempt, set each time a backed-off task runs.
package com.google.firebase.firestore.util;

public final class e_2 {
    public long h;
}
