// Stands for Crashlytics' deferred analytics proxy (com.google.firebase.crashlytics.AnalyticsDeferredProxy)
// under its shortened name: b the breadcrumb source in use, c the handlers kept while b is the disabled kind.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public volatile com.google.firebase.crashlytics.internal.breadcrumbs.b_2 b = new DisabledBreadcrumbSource();
    public final List<com.google.firebase.crashlytics.internal.breadcrumbs.a_2> c = new ArrayList<>();
}
