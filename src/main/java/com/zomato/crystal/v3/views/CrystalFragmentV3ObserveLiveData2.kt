/*
 * Observer that defers handling of delivery background data by 200 ms on the fragment's handler.
 */
package com.zomato.crystal.v3.views

import androidx.camera.camera2.internal.b3
import com.zomato.crystal.data.DeliveryBgData

internal class CrystalFragmentV3ObserveLiveData2 internal constructor(val v: CrystalFragmentV3):
    Function1<DeliveryBgData?, Unit> {
  override fun invoke(it: DeliveryBgData?) {
    // The value, possibly null, is captured in the posted runnable together with the fragment.
    v.handler.postDelayed(
                b3(6, v, it),
                200L
            )
  }
}
