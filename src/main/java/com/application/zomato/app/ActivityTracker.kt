/*
 * As lifecycle callbacks, creation appends a weak reference, so the list keeps creation order, and
 * destruction prunes it; every other lifecycle event leaves the list unchanged.
 */
package com.application.zomato.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Keeps the app's live activities, oldest first (weakly, so a tracked activity can still go). */
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    val currentActivityList = mutableListOf<WeakReference<Activity>>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivityList.add(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removes the destroyed activity and any reference already cleared, so stale entries go at
        // the next destruction; if the activity was added twice, no copy remains.
        currentActivityList.removeAll { it.get() == null || it.get() === activity }
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
