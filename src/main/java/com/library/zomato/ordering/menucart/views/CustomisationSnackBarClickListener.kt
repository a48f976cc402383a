/*
 * Handles taps on a customisation snack bar button: it reports the button to the fragment's
 * viewModel, then resolves the button's click action in the fragment's context.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.utils.ActionResolverUtils
import com.zomato.android.zcommons.clickAction.FLOW_TYPE

class CustomisationSnackBarClickListener(
    val snackBarData : CustomisationBottomSnackBarData,
    val fragment : BaseMenuCustomizationFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // With no button or no click action the tap does nothing, and the viewModel is not
        // notified.
        val clickAction = snackBarData.buttonData?.clickAction ?: return
        fragment.viewModel?.handleSnackBarButtonClick(snackBarData.buttonData)
        ActionResolverUtils.resolveAction(
            clickAction = clickAction,
            context = fragment.requireContext(),
            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
        )
    }

}
