/*
 * Observer that stamps the fragment's contact_id argument onto the action and hands it, wrapped in
 * ActionItemData, to CrystalActionHelper.
 */
package com.zomato.crystal.v3.views

import com.zomato.crystal.util.CrystalActionHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OFSEAction

internal class CrystalFragmentV3ObserveLiveData30 internal constructor(val v: CrystalFragmentV3):
    Function1<OFSEAction?, Unit> {
  override fun invoke(action: OFSEAction?) {
    val reference = v.getActivityReference()
    // A null action is still wrapped and passed on; the contact id itself may be null.
    action?.let { data ->
            data.contactId = v.arguments?.getString("contact_id")
        }
    CrystalActionHelper.handleAction(reference, ActionItemData(actionData = action))
  }
}
