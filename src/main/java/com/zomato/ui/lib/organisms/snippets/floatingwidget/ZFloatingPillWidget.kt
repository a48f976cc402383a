package com.zomato.ui.lib.organisms.snippets.floatingwidget

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The floating pill: its title over its subtitle; a tap runs its click action. */
class ZFloatingPillWidget(context: Context) : LinearLayout(context) {
    private val title = ZTextView(context).also { addView(it) }
    private val subtitle = ZTextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    fun setData(data: ZFloatingPillWidgetData?) {
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
        val action = data?.clickAction
        setOnClickListener(if (action != null) OnClickListener { handleClickAction(context, action, null, null, null) } else null)
    }
}
