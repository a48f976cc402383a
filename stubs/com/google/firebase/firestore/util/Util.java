// Stands for Firestore's utilities (com.google.firebase.firestore.util.Util); a is its shared random.
package com.google.firebase.firestore.util;

import java.security.SecureRandom;

public final class Util {
    public static final SecureRandom a = new SecureRandom();
}
