/*
 * Observer that ignores the Boolean and forwards each emission to the fragment's event listener,
 * if one is set.
 */
package com.zomato.crystal.v3.views

internal class CrystalFragmentV3ObserveLiveData25 internal constructor(val v: CrystalFragmentV3):
    Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) {
    v.eventListener?.onEvent()
  }
}
