/*
 * Observer that sets the crystal snippet's data, records an impression for it and then refreshes
 * the snippet.
 */
package com.zomato.crystal.v3.views

import androidx.compose.foundation.text.selection.c_2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

internal class CrystalFragmentV3ObserveLiveData34 internal constructor(val v: CrystalFragmentV3):
    Function1<UniversalRvData?, Unit> {
  override fun invoke(it: UniversalRvData?) {
    // A value of any other type becomes null, which clears the snippet view's data.
    val data = it as? CrystalSnippetDataType1
                v.crystalSnippetView?.data = data
                // Tracking runs only for non-null data and only when a tracking provider is
                // available.
                data?.let { trackerDataType1 ->
                    c_2.g?.getTrackingProvider()?.run {
                        trackImpression(trackerDataType1)
                    }
                }
                // The refresh runs in every case, including when the data is null.
                v.refreshCrystalSnippet()
  }
}
