package com.zomato.crystal.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.crystal.view.CrystalTooltipCallback
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import java.lang.ref.WeakReference

object CrystalActionHelper {
    /**
     * Shows [data]'s title in a tooltip under [anchor] while [activity] is alive; it closes when
     * [lifecycleOwner] is destroyed, and [callback] hears that it closed.
     */
    @JvmStatic
    fun showTooltip(
        data: TooltipActionData,
        anchor: View,
        activity: WeakReference<out Activity>,
        lifecycleOwner: LifecycleOwner,
        callback: CrystalTooltipCallback,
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
}
