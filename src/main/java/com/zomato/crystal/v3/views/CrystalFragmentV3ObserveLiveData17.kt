/*
 * Observer that passes each header data value, null included, to the fragment's header view when
 * that view exists.
 */
package com.zomato.crystal.v3.views

import com.zomato.crystal.data.CrystalHeaderViewData

internal class CrystalFragmentV3ObserveLiveData17 internal constructor(val v: CrystalFragmentV3):
    Function1<CrystalHeaderViewData?, Unit> {
  override fun invoke(it: CrystalHeaderViewData?) {
    v.headerView?.setData(it)
  }
}
