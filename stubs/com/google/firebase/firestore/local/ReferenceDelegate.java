// Stands for Firestore's reference delegate (com.google.firebase.firestore.local.ReferenceDelegate):
// o(key) notes that a document lost a reference (the stand-in keeps the keys, for garbage collection).
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ReferenceDelegate {
    public final Set<DocumentKey> orphaned = new CopyOnWriteArraySet<>();

    public void o(DocumentKey key) {
        orphaned.add(key);
    }
}
