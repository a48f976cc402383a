/*
 * Routes a view click to one of two handlers chosen by kind: 0 treats the data as a cart promo
 * snippet and the owner as the cart full-page fragment, and any other value treats them as a
 * bottom action on an order history snippet. Each branch casts the constructor values to its own
 * types, so kind must match what was passed in or a cast fails at click time.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.library.zomato.ordering.data.ButtonDataWithActionType
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import java.io.Serializable

class ActionClickListener<T : Serializable, V>(val data: T?, val owner: V, val extra: Serializable?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val snippetData = data as V2ImageTextSnippetDataType15?
                val fragment = owner as CartFullPageFragment
                val buttonData = extra as ButtonDataWithActionType
                val actionType = snippetData?.clickAction?.actionType
                val viewModel = fragment.cartViewModel
                if (viewModel != null) {
                    // The button's own click action wins. Without one, a snippet whose action type
                    // is remove_cart_promo opens the offer wall instead, and any other snippet
                    // falls back to its own click action, which may be null.
                    val actionItemData = buttonData.clickAction
                        ?: if (actionType == "remove_cart_promo") ActionItemData("open_offer_wall")
                        else snippetData?.clickAction
                    viewModel.handleActionItem(actionItemData, null)
                }
                // Tracking runs even when the view model is null, so the tap is recorded whether
                // or not an action was handled.
                UiKitUtils.trackEvent(buttonData, "tap", null, null, null)
            }
            else -> {
                val actionData = data as AddBottomViewActionData
                val snippet = owner as OrderHistorySnippetType2
                val position = extra as Int?
                c_2.g?.getTrackingProvider()?.trackClick(actionData.buttonData)
                // position may be null and is passed through as is.
                snippet.interaction?.onFeedbackButtonClicked(actionData.buttonData?.clickAction, position)
            }
        }
    }
}
