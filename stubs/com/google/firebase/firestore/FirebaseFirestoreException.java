// Stands for Firestore's error (com.google.firebase.firestore.FirebaseFirestoreException) with its code.
package com.google.firebase.firestore;

public final class FirebaseFirestoreException extends Exception {
    public enum Code { CANCELLED, UNKNOWN }

    public final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }
}
