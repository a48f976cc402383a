package com.zomato.ui.lib.organisms.snippets.floatingwidget

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The floating pill of [pillData]; a tap tracks it and hands its click action to [listener]. */
class FloatingPillView(context: Context) : LinearLayout(context) {
    interface Listener {
        fun handleClickAction(clickAction: ActionItemData)
    }

    var listener: Listener? = null
    var pillData: ZFloatingPillWidgetData? = null

    init {
        setOnClickListener(MultiTargetClickListener(this, -1))
    }
}
