// Stands for Crashlytics' breadcrumb handler (BreadcrumbHandler) under its shortened name.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface a_2 {
}
