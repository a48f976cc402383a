// Stands for Firebase's common component registrar (com.google.firebase.FirebaseCommonRegistrar):
// a(value) makes a value safe for the user agent (spaces and slashes become underscores).
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
