// Stands for Firestore's local store (com.google.firebase.firestore.local.LocalStore): a its
// persistence, c the current user's write queue, f its documents view; c(user) switches to the
// user's own queue.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.auth.d_2;

public final class LocalStore {
    public final Persistence a = new Persistence();
    public MutationQueue c = new MutationQueue();
    public final LocalDocumentsView f = new LocalDocumentsView();
    public d_2 user;

    public void c(d_2 user) {
        this.user = user;
        this.c = new MutationQueue();
    }
}
