/*
 * Observer that refreshes the first timeline item in the fragment's list with an update-timer
 * payload, ignoring the emitted value.
 */
package com.zomato.crystal.v3.views

import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

internal class CrystalFragmentV3ObserveLiveData33 internal constructor(val v: CrystalFragmentV3):
    Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) {
    v.rv?.items?.indexOfFirst { item -> item is TimelineDataType1 }.run {
                // Null (no list) and -1 (no timeline item) both skip the update. Otherwise only
                // that one position is notified.
                if (this != null && this != -1) {
                    (v.rv?.getItem(this) as? TimelineDataType1)?.let {
                        v.rv?.notifyItemChanged(this, TimelineDataType1.UpdateTimerCommand)
                    }
                }
            }
  }
}
