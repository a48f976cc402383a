package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The page header snippet (type 5) view: its title and button; a tap on the button goes to its interaction. */
class ZHeaderSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onHeaderSnippetType5ButtonClicked(actionItemData: ActionItemData?)
    }

    private var interaction: Interaction? = null
    private var data: HeaderSnippetDataType5? = null

    val titleView = ZTextView(context).also { addView(it) }
    val button = ZButton(context).also { addView(it) }

    init {
        orientation = HORIZONTAL
        button.setOnClickListener { interaction?.onHeaderSnippetType5ButtonClicked(data?.button?.clickAction) }
    }

    fun setSnippetInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    /** Shows [data]'s title and button (the button hidden without one). */
    fun setData(data: HeaderSnippetDataType5?) {
        this.data = data
        AtomicViewUtils.setTextData(titleView, data?.title)
        button.setButtonData(data?.button)
        button.visibility = if (data?.button == null) View.GONE else View.VISIBLE
    }
}
