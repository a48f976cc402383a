// Stands for Firestore's assertions (com.google.firebase.firestore.util.Assert): b(condition, message)
// fails with the message when the condition does not hold.
package com.google.firebase.firestore.util;

public final class Assert {
    public static void b(boolean condition, String message) {
        if (!condition) throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + message);
    }

    /** Fails with the message formatted with args when the condition does not hold. */
    public static void b(boolean condition, String format, Object... args) {
        if (!condition) throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    /** The full name of b: fails with the message when the condition does not hold. */
    public static void hardAssert(boolean condition, String message) {
        b(condition, message);
    }

    /** The full name of b: fails with the message formatted with args when the condition does not hold. */
    public static void hardAssert(boolean condition, String format, Object... args) {
        b(condition, format, args);
    }
}
