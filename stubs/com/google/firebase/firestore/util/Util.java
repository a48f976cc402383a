// Stands for Firestore's utilities (com.google.firebase.firestore.util.Util); a is its shared random, f turns a
// gRPC status into a Firestore error with the same code.
package com.google.firebase.firestore.util;

import com.google.firebase.firestore.FirebaseFirestoreException;
import io.grpc.Status;
import io.grpc.StatusException;
import java.security.SecureRandom;

public final class Util {
    public static final SecureRandom a = new SecureRandom();

    public static FirebaseFirestoreException f(Status status) {
        StatusException exception = new StatusException(status);
        return new FirebaseFirestoreException(exception.getMessage(),
                FirebaseFirestoreException.Code.valueOf(status.getCode().name()), exception);
    }
}
