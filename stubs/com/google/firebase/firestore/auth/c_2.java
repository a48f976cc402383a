// Stands for Firestore's credentials provider over Firebase Auth (FirebaseAuthCredentialsProvider)
// under its shortened name: a is the auth provider once it is available; e() reads the signed-in
// user (d_2) from it.
package com.google.firebase.firestore.auth;

import com.google.firebase.auth.internal.a_2;

public final class c_2 {
    public a_2 a;
    public d_2 user = new d_2(null);

    public synchronized void e() {
        user = new d_2(a == null ? null : a.b());
    }
}
