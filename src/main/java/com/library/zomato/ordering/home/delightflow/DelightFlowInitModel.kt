package com.library.zomato.ordering.home.delightflow

import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import java.io.Serializable

/** What the delight flow page opens with: the action that opened it. */
class DelightFlowInitModel(val actionData: OpenDelightFlowActionData?) : Serializable
