// Stands for Crashlytics' breadcrumb source (BreadcrumbSource) under its shortened name: a(handler)
// registers a handler for its breadcrumbs.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface b_2 {
    void a(a_2 handler);
}
