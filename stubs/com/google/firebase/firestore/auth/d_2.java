// Stands for Firestore's signed-in user (com.google.firebase.firestore.auth.User) under its
// shortened name: a is the user's id (null when signed out).
package com.google.firebase.firestore.auth;

import java.util.Objects;

public final class d_2 {
    public final String a;

    public d_2(String a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && Objects.equals(a, ((d_2) o).a);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a);
    }
}
