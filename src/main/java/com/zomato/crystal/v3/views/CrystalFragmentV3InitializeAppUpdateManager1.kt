/*
 * Success callback for the app-update info request. When the view model approves the update, it
 * clears the pending flag, records the time it was shown, sends an impression event, and then
 * starts a flexible update flow on the fragment's activity.
 */
package com.zomato.crystal.v3.views

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.util.AppUpdateState

internal class CrystalFragmentV3InitializeAppUpdateManager1 internal constructor(val v: CrystalFragmentV3): Function1<AppUpdateInfo, Unit> {
  override fun invoke(it: AppUpdateInfo) {
    // A null view model counts as a refusal, so nothing happens.
    if (v.viewModel?.shouldShowAppUpdate(it) == true) {
      AppUpdateState.showPending = false
      // The current wall-clock milliseconds are stored under in_app_shown_time.
      BasePreferencesManager.putLong(
                    System.currentTimeMillis(),
                    "in_app_shown_time"
                )
      val builder = TablesTracker.Builder()
      builder.eventName = "O2CrystalAppUpdateImpression"
      // A missing view model or id falls back to an empty string, so the event still builds.
      builder.primaryValue = v.viewModel?.resId ?: ""
      builder.secondaryValue = v.viewModel?.tabId ?: ""
      Jumbo.sendEvent(builder.build())
      // Checked first because requireActivity throws when the fragment is detached; 17362 is
      // passed as the request code.
      if (v.activity != null) {
                    // Update type 0 is a flexible update
                    v.appUpdateManager?.startUpdateFlowForResult(
                        it,
                        0,
                        v.requireActivity(),
                        17362
                    )
                }
    }
  }
}
