// Stands for Firestore's executors (com.google.firebase.firestore.util.Executors) under its
// shortened name: c runs background work.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class d_2 {
    public static final Executor c = Executors.newCachedThreadPool();
}
