// Stands for a Firestore remote class under its shortened name (com.google.firebase.firestore.remote.q):
// a_2 is its callback type (no member of it is called).
package com.google.firebase.firestore.remote;

public final class q {
    private q() {
    }

    public interface a_2 {
    }
}
