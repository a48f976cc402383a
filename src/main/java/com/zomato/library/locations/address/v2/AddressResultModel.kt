package com.zomato.library.locations.address.v2

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The result of the address screens, returned to the screen that opened them: the chosen
 * [zomatoLocation], and the action to run once the address was updated.
 */
class AddressResultModel(
    val zomatoLocation: ZomatoLocation? = null,
    val addressUpdateSuccessActionData: ActionItemData? = null,
) : Serializable
