/*
 * Observer that unpacks each action object into its item data, origin data and API-call listener,
 * then passes them to handleActionItem.
 */
package com.zomato.crystal.v3.views

import com.zomato.crystal.data.CrystalActionObject

internal class CrystalFragmentV3ObserveLiveData31 internal constructor(val v: CrystalFragmentV3):
    Function1<CrystalActionObject, Unit> {
  override fun invoke(it: CrystalActionObject) {
    v.handleActionItem(
                    it.getActionItemData(),
                    it.getOriginData(),
                    it.getApiCallActionListener()
                )
  }
}
