// Stands for Firestore's persistence (com.google.firebase.firestore.local.Persistence): k(action, task)
// runs the named task in a transaction (here: runs it).
package com.google.firebase.firestore.local;

public final class Persistence {
    public void k(String action, Runnable task) {
        task.run();
    }
}
