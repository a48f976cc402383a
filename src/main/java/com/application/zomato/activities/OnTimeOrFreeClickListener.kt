/*
 * Handles clicks for two cases chosen by kind. Kind 0 starts a WebViewActivity from an
 * AboutUsActivity using two string arguments. Any other kind reports a tap on a bottom container's
 * right button and forwards an action to a cart item's listener. The arguments are cast
 * differently in each branch, so they must match the kind.
 */
package com.application.zomato.activities

import android.view.View
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class OnTimeOrFreeClickListener
constructor(
    val kind: Int,
    val secondArg: Serializable?,
    val owner: Any?,
    val firstArg: Any?
) : View.OnClickListener {

    public override fun onClick(type: View?) {
        when (kind) {
            0 -> {
                val context = owner as AboutUsActivity
                context.startActivity(
                    WebViewActivity.Frames(context, secondArg as String?, firstArg as String?)
                )
            }
            else -> {
                val container = owner as OnTimeOrFree.BottomContainer
                val viewHolder = firstArg as CartItemViewHolder
                val actionItemData = secondArg as ActionItemData
                // The tap is tracked before the listener runs, and the listener call is skipped
                // when the listener is null.
                UiKitUtils.trackingProvider.trackEvent(container.rightButton, "tap")
                viewHolder.listener?.onBottomRightButtonClicked(actionItemData)
            }
        }
    }

}
