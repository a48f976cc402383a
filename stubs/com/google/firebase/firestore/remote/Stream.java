// Stands for Firestore's stream (com.google.firebase.firestore.remote.Stream): the states a stream
// goes through, and its callback (StreamCallback: e() is told that the stream is open, onClose(status) that it
// closed).
package com.google.firebase.firestore.remote;

import io.grpc.Status;

public interface Stream {
    enum State { Initial, Open, Healthy, Error, Backoff }

    interface StreamCallback {
        void e();

        void onClose(Status status);
    }
}
