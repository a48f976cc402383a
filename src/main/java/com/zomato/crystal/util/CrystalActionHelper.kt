package com.zomato.crystal.util

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.zomato.crystal.data.OpenOrderSummaryAction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OFSEAction
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import java.lang.ref.WeakReference

object CrystalActionHelper {
    /** Hears that a tooltip (or the last of a set) closed. */
    interface TooltipCallback {
        fun onTooltipDismissed()
    }

    /**
     * Shows [data]'s title in a tooltip under [anchor] while [activity] is alive; it closes when
     * [lifecycleOwner] is destroyed, and [callback] hears that it closed.
     */
    @JvmStatic
    fun showTooltip(
        data: TooltipActionData,
        anchor: View,
        activity: WeakReference<out Activity?>,
        lifecycleOwner: LifecycleOwner,
        callback: TooltipCallback,
    ) {
        val host = activity.get()?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        val text = TextView(host).apply { text = data.titleData?.text }
        val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popup.isOutsideTouchable = true
        popup.setOnDismissListener { callback.onTooltipDismissed() }
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) popup.dismiss()
        })
        popup.showAsDropDown(anchor)
    }

    /**
     * Shows [container]'s tooltips under [anchor] one after another (the next when the one before
     * closes) while [activity] is alive; [callback] hears when the last one closed.
     */
    @JvmStatic
    fun showGenericTooltip(
        container: ZTooltipDataContainer,
        anchor: View,
        activity: WeakReference<out Activity?>,
        lifecycleOwner: LifecycleOwner,
        callback: TooltipCallback,
    ) {
        val tooltips = container.tooltips.orEmpty()
        fun showFrom(index: Int) {
            if (index >= tooltips.size) {
                callback.onTooltipDismissed()
                return
            }
            showTooltip(tooltips[index], anchor, activity, lifecycleOwner, object : TooltipCallback {
                override fun onTooltipDismissed() =
                    if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) callback.onTooltipDismissed() else showFrom(index + 1)
            })
        }
        showFrom(0)
    }

    /**
     * Runs [action] from the page of [context] while it is alive: an [OFSEAction] opens the
     * order-for-someone-else page with its contact, an [OpenOrderSummaryAction] the order's summary;
     * other or empty actions do nothing.
     */
    @JvmStatic
    fun handleAction(context: WeakReference<out Activity?>?, action: ActionItemData) {
        val host = context?.get()?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        when (val data = action.actionData) {
            is OFSEAction -> host.startActivity(Intent(host, OrderForSomeOneActivity::class.java).putExtra("contact_id", data.contactId))
            is OpenOrderSummaryAction -> host.startActivity(Intent(host, OrderSummaryActivity::class.java)
                .putExtra("tab_id", data.orderDetails?.tabId).putExtra("res_id", data.orderDetails?.resId))
        }
    }
}
