package com.zomato.crystal.view

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The order-tracking screen V2's "crystal_api_call_with_loader" action ([actionItem]): the
 * screen's loader shows while its API call runs and fades out when it ends either way.
 */
class CrystalLoaderActionCallback(
    private val fragment: CrystalFragmentV2,
    val actionItem: ActionItemData?,
) : ActionCallback {
    init {
        fragment.loaderWithText?.visibility = View.VISIBLE
    }

    override fun onSuccess(actionItemData: ActionItemData?) = fragment.dismissLoaderWithText()

    override fun onFailure(actionItemData: ActionItemData?) = fragment.dismissLoaderWithText()
}
