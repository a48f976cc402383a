/*
 * Shows a floating pill as a vertical stack of title over subtitle. setData stores the data in
 * pillData and then fills both text views. The one click listener is built once, with this view
 * and -1, and setData never replaces it.
 */
package com.zomato.ui.lib.organisms.snippets.floatingwidget

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The floating pill of [pillData]: its title over its subtitle; a tap tracks it and hands its click action to [listener]. */
class FloatingPillView(context: Context) : LinearLayout(context) {
    interface Listener {
        fun handleClickAction(clickAction: ActionItemData)
    }

    var listener: Listener? = null
    var pillData: ZFloatingPillWidgetData? = null
    /**
     * The title is added before the subtitle, so it sits above it in the vertical layout.
     */
    private val title = ZTextView(context).also { addView(it) }
    private val subtitle = ZTextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
        // Set once at construction and left alone by setData, so binding new data needs no new
        // listener.
        setOnClickListener(MultiTargetClickListener(this, -1))
    }

    fun setData(data: ZFloatingPillWidgetData?) {
        // This is stored even when null. Null data passes null text to both setTextData calls.
        pillData = data
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
    }
}
