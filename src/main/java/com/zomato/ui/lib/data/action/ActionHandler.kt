package com.zomato.ui.lib.data.action

import android.view.View
import com.zomato.android.zcommons.filters.data.GuidedTourData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.lang.ref.WeakReference

/** The page-level actions a snippet's click can ask for: popups, the order-schedule sheet, the tour, errors and the delight flow. */
interface ActionHandler {
    fun showAlertPopup(data: CustomAlertPopupData?)

    fun openOrderScheduleSelector(data: ApiCallActionData?)

    fun setUpOSTour(view: WeakReference<View>, guidedTourData: GuidedTourData?)

    fun showGenericError()

    fun openDelightFlow(delightFlowActionData: OpenDelightFlowActionData)
}
