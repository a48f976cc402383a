/*
 * Observer that, on every emission, builds a Play Core app-update manager for the fragment and
 * requests update info. The manager is stored on the fragment so that
 * CrystalFragmentV3InitializeAppUpdateManager1 can start the update flow once the info arrives.
 * The emitted Boolean itself is ignored.
 */
package com.zomato.crystal.v3.views

import androidx.camera.camera2.internal.j0
import com.application.zomato.zpl.SuccessListenerAdapter
import com.facebook.appevents.k_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.zomato.commons.helpers.BasePreferencesManager
import java.util.concurrent.Executor

internal class CrystalFragmentV3ObserveLiveData26 internal constructor(val v: CrystalFragmentV3):
    Function1<Boolean, Unit> {
  override fun invoke(bool: Boolean) {
    // Skipped while the current_pip_mode preference is true, or when the fragment has no context,
    // because requireContext would throw.
    if (!BasePreferencesManager.getBoolean("current_pip_mode", false) && v.context != null) {
                    // Each emission replaces any manager created earlier.
                    v.appUpdateManager = AppUpdateManagerFactory.create(v.requireContext())
                    v.appUpdateManager?.d(v)
                    val appUpdateInfoTask = v.appUpdateManager?.a()
                    if (appUpdateInfoTask != null) {
                        // The success and failure listeners both run on the main thread, so the
                        // success callback can touch the fragment's activity.
                        val executor: Executor = TaskExecutors.MAIN_THREAD
                        appUpdateInfoTask.addOnSuccessListener(executor, SuccessListenerAdapter(CrystalFragmentV3InitializeAppUpdateManager1(v)))
                        appUpdateInfoTask.addOnFailureListener(executor, k_2(6))
                        // The cast lets the j0 completion listener attach regardless of the task's
                        // result type.
                        @Suppress("UNCHECKED_CAST")
                        (appUpdateInfoTask as Task<Any?>).addOnCompleteListener(j0())
                    }
                }
  }
}
