// Stands for Firestore's stream (com.google.firebase.firestore.remote.Stream): the states a stream
// goes through, and its callback (StreamCallback: e() is told that the stream is open).
package com.google.firebase.firestore.remote;

public interface Stream {
    enum State { Initial, Open, Healthy, Backoff }

    interface StreamCallback {
        void e();
    }
}
