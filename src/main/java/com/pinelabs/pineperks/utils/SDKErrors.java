package com.pinelabs.pineperks.utils;

/** An error inside the card SDK, with the stack trace where it happened. */
public class SDKErrors {
    private StackTraceElement[] errorStackTrace;

    public StackTraceElement[] getErrorStackTrace() { return errorStackTrace; }
    public void setErrorStackTrace(StackTraceElement[] errorStackTrace) { this.errorStackTrace = errorStackTrace; }
}
