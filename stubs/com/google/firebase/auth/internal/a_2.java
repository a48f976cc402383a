// Stands for Firebase Auth's internal auth provider (InternalAuthProvider) under its shortened
// name: b() is the signed-in user's id (null: signed out); c() starts telling its listeners of
// token changes.
package com.google.firebase.auth.internal;

public interface a_2 {
    String b();

    void c();
}
