// Stands for Firebase A/B testing's AbtException (com.google.firebase.abt): experiments could not be
// replaced.
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
