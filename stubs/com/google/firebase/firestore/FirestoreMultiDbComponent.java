// Stands for Firestore's component (com.google.firebase.firestore.FirestoreMultiDbComponent):
// keeps one instance per database name; nothing talks to a server from here.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirestoreMultiDbComponent {
    private final Map<String, Object> instances = new HashMap<>();

    public synchronized Object get(String databaseId) {
        Object instance = instances.get(databaseId);
        if (instance == null) {
            instance = new Object();
            instances.put(databaseId, instance);
        }
        return instance;
    }
}
