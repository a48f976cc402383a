package com.pinelabs.pineperks.utils;

/** The card SDK's response messages (their text is toString()). */
public enum ResponseMessage {
    SUCCESS("Success"),
    SELFIE_VALIDATION_ERROR("Selfie validation failed");

    private final String text;

    ResponseMessage(String text) { this.text = text; }

    @Override
    public String toString() { return text; }
}
