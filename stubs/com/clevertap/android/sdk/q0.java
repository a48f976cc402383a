// Stands for a CleverTap SDK class under its shortened name (com.clevertap.android.sdk.q0): g() logs
// that the SDK runs a database statement.
package com.clevertap.android.sdk;

import android.util.Log;

public final class q0 {
    private q0() {}

    public static void g() {
        Log.v("CleverTap", "Executing a database statement");
    }
}
