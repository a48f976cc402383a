// Stands for Firestore's client (com.google.firebase.firestore.core.FirestoreClient) under its
// shortened name: f is its sync engine (null until started); b(client, listener) starts a query
// listener on it, a(client, listener) stops it.
package com.google.firebase.firestore.core;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final List<p> listeners = new ArrayList<>();
    public SyncEngine f;

    public static void b(h_2 client, p listener) {
        client.listeners.add(listener);
    }

    public static void a(h_2 client, p listener) {
        client.listeners.remove(listener);
    }
}
