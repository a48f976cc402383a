// Stands for CleverTap's Utils: j(callback) runs a callback on the main thread.
package com.clevertap.android.sdk;

import android.os.Handler;
import android.os.Looper;

public final class Utils {
    private Utils() {}

    public static void j(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
