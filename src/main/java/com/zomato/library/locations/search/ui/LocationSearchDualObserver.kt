/*
 * Serves as one LiveData observer class for two screens, with caseId choosing which body runs on
 * each change. Case 0 casts target to LocationSearchActivity and passes runTask a value built with
 * m0. Any other caseId casts target to LocationSearchFragment and shares the emitted String. A
 * target of the wrong type makes the cast throw ClassCastException.
 */
package com.zomato.library.locations.search.ui

import android.app.Activity
import androidx.camera.core.m0
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.utils.LegacyUtils
import com.zomato.commons.helpers.BasePreferencesManager

class LocationSearchDualObserver(target: Any, caseId: Int) : Observer<Any?> {

    val caseId = caseId
    val target = target

    override fun onChanged(value: Any?) {
        // caseId selects which observer body this instance runs
        when (caseId) {
            0 -> {
                (target as LocationSearchActivity).run {
                    runTask(m0(this, 16))
                }
            }
            else -> {
                (target as LocationSearchFragment).run {
                    val text = value as String?
                    if (isAdded) {
                        val hostActivity: Activity? = activity
                        if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                            // The address_sharing_info_enabled preference is set to false before
                            // the text is shared.
                            BasePreferencesManager.putBoolean("address_sharing_info_enabled", false)
                            LegacyUtils.shareText(requireContext(), text, "", null)
                        }
                    }
                }
            }
        }
    }

}
