// Stands for Crashlytics' DisabledBreadcrumbSource: the source used while breadcrumbs are off; it
// registers no handler and logs that.
package com.google.firebase.crashlytics.internal.breadcrumbs;

import android.util.Log;

public final class DisabledBreadcrumbSource implements b_2 {
    @Override
    public void a(a_2 handler) {
        Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.");
    }
}
