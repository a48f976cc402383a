// Stands for Firebase Performance's device cache manager (com.google.firebase.perf.config.DeviceCacheManager)
// under its shortened name: a is the shared preferences its settings are cached in, once it has a context.
package com.google.firebase.perf.config;

import android.content.SharedPreferences;

public final class u {
    public SharedPreferences a;
}
