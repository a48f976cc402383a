// Stands for Firestore's client (com.google.firebase.firestore.core.FirestoreClient) under its
// shortened name: b(client, listener) starts a query listener on it.
package com.google.firebase.firestore.core;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final List<p> listeners = new ArrayList<>();

    public static void b(h_2 client, p listener) {
        client.listeners.add(listener);
    }
}
