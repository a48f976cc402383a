// Stands for the data transport's logging helper (com.google.android.datatransport.runtime.logging.Logging):
// b gives the log tag of a component.
package com.google.android.datatransport.runtime.logging;

public final class Logging {
    public static String b(String tag) {
        return "TRuntime." + tag;
    }
}
