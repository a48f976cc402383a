package com.library.zomato.ordering.home.delightflow

import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData

/** The home's delight flow page; its [viewModel] takes its taps; [headerData] is the header it opened with. */
class DelightFlowFragment : BaseFragment() {
    var viewModel: DelightFlowViewModel? = null
    var headerData: OpenDelightFlowActionData.HeaderData? = null

    /** The view whose tap starts the flow's next step (null: none). */
    var triggerView: View? = null

    /** Sets the page up from the model it opened with: its header. */
    fun handleInitModel(initModel: DelightFlowInitModel?) {
        headerData = initModel?.actionData?.headerData
    }
}
