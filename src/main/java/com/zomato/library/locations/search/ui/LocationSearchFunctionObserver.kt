/*
 * Adapts LiveData observation to two kinds of target chosen by caseId. Case 0 calls runTask on a
 * LocationSearchActivity with a value built with l0, and any other case invokes target as a
 * one-argument function with the emitted value.
 */
package com.zomato.library.locations.search.ui

import androidx.camera.camera2.internal.l0
import androidx.lifecycle.Observer

class LocationSearchFunctionObserver(target: Any, caseId: Int) : Observer<Any?> {

    val caseId = caseId
    val target = target
    override fun onChanged(value: Any?) {
        // caseId selects which observer body this instance runs
        when (caseId) {
            0 -> {
                (target as LocationSearchActivity).run {
                    runTask(l0(this, 20))
                }
            }
            else -> {
                (target as Function1<Any?, Unit>).invoke(value)
            }
        }

    }

}
