// Stands for the Facebook SDK's user data store (com.facebook.appevents.UserDataStore) under its
// shortened name: c tells whether it was initialised, a.b() initialises it (b, its preferences,
// from the SDK's context).
package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;
import com.facebook.FacebookSdk;
import java.util.concurrent.atomic.AtomicBoolean;

public final class s {
    public static final AtomicBoolean c = new AtomicBoolean(false);
    public static SharedPreferences b;
    public static final Init a = new Init();

    public static final class Init {
        public synchronized void b() {
            if (c.get()) return;
            b = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.appevents.UserDataStore.userData", Context.MODE_PRIVATE);
            c.set(true);
        }
    }
}
