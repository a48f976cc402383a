/*
 * Gives each outcome a fixed int: SUCCESS is 0, SELFIE_VALIDATION_ERROR 1001, read through
 * getValue().
 */
package com.pinelabs.pineperks.utils;

/** The card SDK's response codes. */
public enum ResponseCodes {
    SUCCESS(0),
    SELFIE_VALIDATION_ERROR(1001);

    private final int value;

    ResponseCodes(int value) { this.value = value; }

    public int getValue() { return value; }
}
